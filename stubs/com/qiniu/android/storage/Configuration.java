// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.Configuration), an upload service this project cannot
// reach. Written from this project's callers: a Builder that records the upload settings; the local UploadManager
// stand-in needs none of them.
package com.qiniu.android.storage;

public final class Configuration {

    public final int connectTimeout;
    public final boolean useHttps;
    public final boolean useConcurrentResumeUpload;
    public final int concurrentTaskCount;
    public final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        useHttps = builder.useHttps;
        useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        concurrentTaskCount = builder.concurrentTaskCount;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout;
        private boolean useHttps;
        private boolean useConcurrentResumeUpload;
        private int concurrentTaskCount;
        private int responseTimeout;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean concurrent) {
            useConcurrentResumeUpload = concurrent;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
