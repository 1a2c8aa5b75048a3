package com.soldano.locker.secret_conversation;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Callback for MediaScannerConnection.scanFile in AppUtils.scanMedia; the scan result is ignored.
 */
final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		// nothing to do once the scan has finished
	}
}
