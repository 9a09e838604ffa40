/*
 * Turns a tap on a city download row into a download-manager call chosen by the city's downState
 * number, so the same button acts differently depending on that state. The pause branch writes
 * state 3 itself, which ties this listener to the pause-and-redraw cycle.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;

/**
 * Item点击事件
 */
public class ActionClickListener implements View.OnClickListener {
    /**
     * Row holder whose mCity state this listener reads and writes; its childHolder is redrawn
     * after a pause.
     */
    private final ChildHolder holder;

    public ActionClickListener(ChildHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // States 0, 3 and 5 call download; 1 pauses; 2 cancels; 4 downloads again only when update
        // is set; any other value does nothing.
        switch (holder.mCity.downState) {
            case 0:
                DownloadManager.getInstance(ChildHolder.getContext(holder)).download(holder.mCity);
                break;
            case 1://点击就允许暂停
                // State 3 is written before pausing and the row is redrawn after, so the next tap
                // falls into case 3 and calls download again.
                holder.mCity.downState = 3;
                DownloadManager.getInstance(ChildHolder.getContext(holder)).pauseDownLoad(holder.mCity);
                holder.childHolder.setAllData(holder.mCity, holder.childHolder);
                break;
            case 2:
                DownloadManager.getInstance(ChildHolder.getContext(holder)).cancelDownload(holder.mCity);
                break;
            case 3:
                DownloadManager.getInstance(ChildHolder.getContext(holder)).download(holder.mCity);
                break;
            case 4:
                // Without the update flag, a tap in state 4 does nothing.
                if (holder.mCity.update) {
                    DownloadManager.getInstance(ChildHolder.getContext(holder)).clearDownLoad(holder.mCity.name);//清理数据为更新做准备
                    DownloadManager.getInstance(ChildHolder.getContext(holder)).download(holder.mCity);
                }
                break;
            case 5:
                DownloadManager.getInstance(ChildHolder.getContext(holder)).download(holder.mCity);
                break;
            default:
                break;
        }
    }
}
