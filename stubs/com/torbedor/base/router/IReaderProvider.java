// Stand-in for the host's base library: what the reader plug-in offers other plug-ins.
package com.torbedor.base.router;

import android.app.Activity;
import android.os.Bundle;

import com.torbedor.router.api.IProvider;

public interface IReaderProvider extends IProvider {
    void openBook(Activity activity, int bookId, int collectionId, String from, Bundle extras);
}
