/*
 * Rx map step that unwraps the router list from a router check response.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.RouterCheckRevRepo;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

import rx.functions.Func1;

/**
 * Extracts router list from check response
 */
public final class RouterListExtractor implements Func1<RouterCheckRevRepo, List<NewWifiBO>> {
    @Override
    public List<NewWifiBO> call(RouterCheckRevRepo revRepo) {
        return extractRouters(revRepo);
    }

    public List<NewWifiBO> extractRouters(RouterCheckRevRepo revRepo) {
        // An unsuccessful response yields null rather than an empty list; a null response throws
        // NullPointerException.
        return revRepo.isSuccess() ? revRepo.getRouters() : null;
    }
}
