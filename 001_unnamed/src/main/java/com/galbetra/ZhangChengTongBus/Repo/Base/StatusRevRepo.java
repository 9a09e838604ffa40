/*
 * Response type with no members beyond those of BaseRevRepo.
 */
package com.galbetra.ZhangChengTongBus.Repo.Base;

public class StatusRevRepo extends BaseRevRepo
{
}
