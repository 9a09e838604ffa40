/*
 * Rx mapping used by TokenProvider that turns a token reply into its token string. It gives an
 * empty string when the reply is null or not marked successful.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.TokenRevRepo;

import rx.functions.Func1;

class TokenExtractor implements Func1 {
    final TokenProvider owner;

    TokenExtractor(TokenProvider provider) {
        this.owner = provider;
    }

    @Override
    public Object call(Object o) {
        return extractToken((TokenRevRepo) o);
    }

    public String extractToken(TokenRevRepo tokenRevRepo) {
        return (tokenRevRepo != null && tokenRevRepo.isSuccess()) ?
                tokenRevRepo.getToken() : "";
    }
}
