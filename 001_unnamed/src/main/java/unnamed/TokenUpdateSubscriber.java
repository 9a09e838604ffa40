/*
 * Subscriber at the end of the token chain for a profile update. A non-empty token is put on the
 * request together with the user id, and the activity then sends the request. An empty string,
 * such as TokenExtractor gives for a failed reply, sends nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;

public class TokenUpdateSubscriber extends MySubscriber {
    final PersonCenterAty activity;
    final PersonCenterReqRepo repo;
    final String userId;


    public TokenUpdateSubscriber(PersonCenterAty activity, PersonCenterReqRepo reqRepo, String userId) {
        this.activity = activity;
        repo = reqRepo;
        this.userId = userId;
    }

    @Override
    public void onNext(Object o) {
        saveToken((String) o);
    }

    public void saveToken(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Token and user id are set just before sending, so the request built earlier needs
            // neither.
            repo.setToken(s);
            repo.setUserId(userId);
            PersonCenterAty.sendProfileUpdate(activity, repo);
        }
    }

}
