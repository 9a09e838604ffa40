package com.galbetra.androidapi.source;

/**
 * The tasks' base; Status, execute, cancel and the callbacks are those of android.os.AsyncTask.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
