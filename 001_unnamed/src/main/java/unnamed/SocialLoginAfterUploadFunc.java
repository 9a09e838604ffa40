/*
 * RxJava flatMap step that follows a picture upload with a social-account login. It takes the
 * upload reply and returns the login Observable from LoginModelImp, combining it with the social
 * id, nickname, platform, gender and avatar URL captured at construction.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginModelImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;

import rx.Observable;
import rx.functions.Func1;

public class SocialLoginAfterUploadFunc implements
        Func1<PictureRevRepo, Observable<SocialAccountLoginRevRepo>> {

    final LoginModelImp loginModel;

    final String avatarUrl;
    final String nickname;
    final String platform;
    final String gender;
    final String socialId;

    public SocialLoginAfterUploadFunc(final LoginModelImp m, final String sid_,
            final String n_, final String p_, final String g_, final String aurl_) {
        loginModel = m;

        socialId = sid_;
        nickname = n_;
        platform = p_;
        gender = g_;
        avatarUrl = aurl_;
    }

    @Override
    public Observable<SocialAccountLoginRevRepo> call(final PictureRevRepo r) {
        return socialLogin(r);
    }

    public Observable<SocialAccountLoginRevRepo> socialLogin(final PictureRevRepo r) {
        // The picture id from the upload reply fills the user id slot of socialLoginFor; a blank
        // reply built for a null upload result carries an empty id here.
        final String userId = r.getPictureId();
        return LoginModelImp.socialLoginFor(loginModel, socialId, nickname, userId, platform, gender, avatarUrl);
    }
}
