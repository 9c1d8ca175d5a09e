// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UploadOptions). The project only passes null for it
// to UploadManager.put, so it has no members.
package com.qiniu.android.storage;

public final class UploadOptions {
}
