/*
 * Gson type token that captures List<CollectSolutionRepo>, so a JSON list can be deserialized with
 * its element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;

import java.util.List;

public final class CollectSolutionListType extends TypeToken<List<CollectSolutionRepo>> {
}
