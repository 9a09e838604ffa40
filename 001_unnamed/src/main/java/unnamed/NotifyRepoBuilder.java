/*
 * Builds a notification record for a bus line from a stop lookup result and the station the user
 * waits at. It scans the line's stations once, recording the requested current station, the
 * station after it and the waiting station, then stores how many list positions separate the
 * current and waiting stations.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.NotifyRepo;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.functions.Func1;

public final class NotifyRepoBuilder implements Func1<BusEStop, NotifyRepo>{
    final long waitStationId;

    public NotifyRepoBuilder(long waitStationId) {
        this.waitStationId = waitStationId;
    }

    @Override
    public NotifyRepo call(BusEStop busEStop) {
        NotifyRepo notifyRepo = new NotifyRepo();

        long curStationId = busEStop.req_sta_id;
        List<Station> stations = busEStop.line_home.sta;
        int curStationIndex =-1;
        int waitStationIndex = -1;

        // The scan stops as soon as both indices are found; a next station is taken only when the
        // current one is not the last in the list.
        for (int i = 0; i < stations.size(); i++) {
            if (stations.get(i).id == curStationId) {
                notifyRepo.setCurStation(stations.get(i));
                if (stations.size() > i + 1) {
                    notifyRepo.setNextStation(stations.get(i + 1));
                }
                curStationIndex = i;
            }

            if (stations.get(i).id == waitStationId) {
                notifyRepo.setWatiStation(stations.get(i));
                waitStationIndex = i;
            }

            if(curStationIndex != -1 && waitStationIndex != -1){
                break;
            }
        }

        // A waiting station that is not on the line counts as an error and is thrown as
        // NullPointerException with the line name.
        if(waitStationIndex == -1){
            throw new NullPointerException("station with id="+waitStationId+" is not in the line " + busEStop.line_home.line.name);
        }

        // If the current station is not found, the record is marked invalid and no distance is
        // set.
        if(curStationIndex == -1){

            notifyRepo.setValid(false);

        }else {

            // valid becomes true only when the current, next and waiting stations were all found;
            // a current station at the end of the list leaves setValid uncalled.
            if (notifyRepo.getCurStation() != null
                    && notifyRepo.getNextStation() != null
                    && notifyRepo.getWatiStation() != null) {

                notifyRepo.setLastest((short) 0);
                notifyRepo.setValid(true);

            }

            // Distance is waitStationIndex minus curStationIndex, cast to short; for example,
            // current at index 2 and waiting at index 5 gives 3, and the value is negative when
            // the waiting station comes earlier in the list.
            notifyRepo.setLastest((short) (waitStationIndex-curStationIndex));
        }

        return notifyRepo;

    }


}
