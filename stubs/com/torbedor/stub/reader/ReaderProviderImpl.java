// Stand-in for the reader plug-in (another program, not rebuilt): shows what it was asked to open.
package com.torbedor.stub.reader;

import android.app.Activity;
import android.os.Bundle;

import com.torbedor.base.router.IReaderProvider;
import com.torbedor.utils.ToastUtil;

public class ReaderProviderImpl implements IReaderProvider {
    @Override
    public void openBook(Activity activity, int bookId, int collectionId, String from, Bundle extras) {
        ToastUtil.centerShow("阅读器：book " + bookId + " collection " + collectionId + " from " + from);
    }
}
