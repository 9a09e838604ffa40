/*
 * Runnable that, when run, shows the stored message as a toast using the held parser's context.
 */
package unnamed;

import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.net.dataParser.BaseParser;

public class ToastRunnable implements Runnable {

    private final String message;
    final BaseParser parser;

    public ToastRunnable(BaseParser baseParser, String message) {
        this.parser = baseParser;
        this.message = message;
    }

    @Override
    public void run() {
        // Android toasts need a thread with a Looper, so post this runnable to one such as the
        // main thread.
        ToastUtil.showToast(parser.context, message);
    }
}
