// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.media.record.RecordType (recording format). The app
// only passes it through IAudioRecordCallback and names no format.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
}
