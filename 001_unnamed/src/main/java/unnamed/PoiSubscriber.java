package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchPresentImp;

import java.util.List;

import rx.Subscriber;

/**
 * Subscriber that receives the list of POI (Point of Interest) results.
 * On a non-empty result, makes the POI section visible and loads items
 * into the view. On an empty result, hides the POI section if no
 * station results exist either. On error, prints the stack trace
 * and hides the POI section.
 */
public class PoiSubscriber extends Subscriber {

    final SearchPresentImp presenter;

    public PoiSubscriber(SearchPresentImp presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handlePoi((List<PoiInfo>) o);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
        // nothing to do
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        SearchPresentImp.getView(presenter).setPoiVisiable(false);
    }

    /**
     * Loads POI results into the view if non-empty, otherwise
     * hides the POI section if no autocomplete items exist either.
     *
     * @param poiInfos the list of POI results
     */
    public void handlePoi(List<PoiInfo> poiInfos) {

        if (!poiInfos.isEmpty()) {
            SearchPresentImp.getView(presenter).setPoiVisiable(true);
            SearchPresentImp.getView(presenter).loadPoi(poiInfos);
        } else {
            // An empty POI result leaves the section visible when station items exist, because
            // StationListSubscriber5 also uses that section.
            if (null == SearchPresentImp.getAutoItems(presenter)
                    || SearchPresentImp.getAutoItems(presenter).isEmpty()) {
                SearchPresentImp.getView(presenter).setPoiVisiable(false);
            }
        }

    }

}
