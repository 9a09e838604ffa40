/*
 * Base type joining the MVP activity base with the search view interface.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;

public abstract class SearchMVP extends BaseAtyMvp implements SearchViewI {
}
