/*
 * Maps a token response to its token string for an Rx chain, and returns an empty string when the
 * response is missing or reports failure.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.TokenRevRepo;

import rx.functions.Func1;

class TokenExtractFunc implements Func1 {
    final TokenFetchFunc2 owner;
    TokenExtractFunc(TokenFetchFunc2 owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object o) {
        return extractToken((TokenRevRepo) o);
    }

    public String extractToken(TokenRevRepo repo) {
        // Returning "" instead of null keeps the stream going, so the consumer downstream has to
        // treat an empty string as failure.
        if (repo == null || !repo.isSuccess()) {
            return "";
        }
        return repo.getToken();
    }
}
