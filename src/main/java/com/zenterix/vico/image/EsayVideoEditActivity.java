package com.zenterix.vico.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.image.bean.Image;

import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.image.video.RangeBar;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cuts a picked video ("path") down to at most 10 s: the frames run along the bottom, the range
 * bar over them picks the part (its length kept within 10 s), the video plays that part. Confirm
 * writes the part to a new file and returns it like the picker does ("select_result",
 * "image_result").
 */
public class EsayVideoEditActivity extends BaseActivity {
    public static final long MAX_DURATION_MS = 10 * 1000;
    public static final int FRAME_COUNT = 10;

    @BindView(R.id.add_act_bar_rr)
    public RangeBar rangeBar;
    @BindView(R.id.add_act_reycler_rl)
    public RecyclerView recyclerview;
    @BindView(R.id.u_video_view)
    public VideoView uVideoView;

    public String path;
    public long durationMs;
    public long startMs;
    public long endMs;
    public final List<Bitmap> frames = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_esay_video_edit;
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration == null ? 0 : Long.parseLong(duration);
            for (int i = 0; i < FRAME_COUNT && durationMs > 0; i++) {
                Bitmap frame = retriever.getFrameAtTime(durationMs * 1000 * i / FRAME_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    frames.add(frame);
                }
            }
        } catch (RuntimeException e) {
            durationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing left to free.
            }
        }
        startMs = 0;
        endMs = Math.min(durationMs, MAX_DURATION_MS);
        if (durationMs > 0) {
            rangeBar.end = endMs / (float) durationMs;
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(new FrameAdapter());
        rangeBar.setOnRangeChangeListener((start, end) -> {
            startMs = (long) (durationMs * start);
            endMs = Math.min((long) (durationMs * end), startMs + MAX_DURATION_MS);
            uVideoView.seekTo((int) startMs);
        });
        uVideoView.setVideoPath(path);
        uVideoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            uVideoView.seekTo((int) startMs);
            uVideoView.start();
        });
    }

    @OnClick({R.id.back_rl, R.id.can_rl, R.id.confirmBt})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_rl || id == R.id.can_rl) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.confirmBt) {
            uVideoView.pause();
            showLoading();
            new Thread(() -> {
                File out = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                        "cut_" + System.currentTimeMillis() + ".mp4");
                boolean done = cut(path, out.getPath(), startMs * 1000, endMs * 1000);
                runOnUiThread(() -> {
                    dismissLoading();
                    if (!done) {
                        ToastMaker.show(context, "视频剪辑失败");
                        return;
                    }
                    Image image = new Image(out.getPath());
                    image.during = endMs - startMs;
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(out.getPath());
                    ArrayList<Image> images = new ArrayList<>();
                    images.add(image);
                    Intent data = new Intent();
                    data.putStringArrayListExtra("select_result", paths);
                    data.putExtra("image_result", images);
                    setResult(RESULT_OK, data);
                    finish();
                });
            }).start();
        }
    }

    /**
     * Copies the samples between the two times (in microseconds, starting at the sync frame at or
     * before the start) of every track into a new mp4.
     */
    public static boolean cut(String source, String target, long startUs, long endUs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            muxer = new MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            Map<Integer, Integer> tracks = new HashMap<>();
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    continue;
                }
                extractor.selectTrack(i);
                tracks.put(i, muxer.addTrack(format));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (tracks.isEmpty()) {
                return false;
            }
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                Integer track = tracks.get(extractor.getSampleTrackIndex());
                if (track != null) {
                    info.offset = 0;
                    info.presentationTimeUs = timeUs - firstUs;
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            return firstUs >= 0;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                    // Already stopped or never started.
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        uVideoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * The frame strip under the range bar.
     */
    public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int width = Math.max(1, parent.getWidth() / FRAME_COUNT);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
