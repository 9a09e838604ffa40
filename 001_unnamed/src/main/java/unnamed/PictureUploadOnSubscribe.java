/*
 * Wraps a blocking image upload as an RxJava OnSubscribe: on subscription it uploads the file at
 * the stored path on the subscribing thread, emits one PictureRevRepo and completes.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginModelImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.untils.imageOperation.ImageUpload;

import rx.Observable;
import rx.Subscriber;

public class PictureUploadOnSubscribe implements Observable.OnSubscribe {

    final LoginModelImp loginModel;
    final String imagePath;
    final Context context;

    public PictureUploadOnSubscribe(final LoginModelImp m, final Context c, final String p) {
        loginModel = m;
        context = c;
        imagePath = p;
    }

    @Override
    public void call(final Object s_) {
        final Subscriber s = (Subscriber) s_;
        uploadPicture(s);
    }

    public void uploadPicture(final Subscriber<? super PictureRevRepo> s) {
        PictureRevRepo r = ImageUpload.startUpload(context, imagePath);
        // A null upload result is replaced by a reply with an empty picture id, so subscribers get
        // an item instead of an error.
        if (r == null) {
            r = new PictureRevRepo();
            r.setPictureId("");
        }
        s.onNext(r);
        s.onCompleted();
    }
}
