/*
 * Shows one page of a preview pager, chosen by the bundle_url argument. Video and audio play in an
 * ExoPlayer view, YouTube links play in an embedded YouTube player, and anything else is drawn as
 * a full-screen image. setUserVisibleHint stores the URL and visibility; when the page leaves the
 * screen it pauses playback, and while an image is still loading it shows the dialog. initPlayer
 * builds the player, and releasePlayer tears it down and saves the window and position so onStart
 * can rebuild it at the same point. saveMedia downloads the URL on an io thread and reports the
 * result in a toast.
 */
package au.com.dortelio.ui.preview;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.client.core.feature.common.dialog.LoadingDialog;
import app.client.core.util.MediaDownloader;
import app.client.core.util.ValidationUtils;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseFragment;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.AudioBecomingNoisyManager;
import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreviewFragment extends BaseFragment {

    @BindView
    public PlayerView videoView;
    @BindView
    public ImageView imageView;
    @BindView
    public ImageButton btnSave;
    @BindView
    public YouTubePlayerView youTubePlayerView;

    /**
     * Read from the arguments only in setUserVisibleHint. initData and onStart do nothing while it
     * is null or empty.
     */
    public String url;
    /**
     * visibleToUser gates both the loading dialog and the player's autoplay. imageLoaded becomes
     * true once the image request ends, whether it failed or succeeded, so the dialog is not shown
     * again after that.
     */
    public boolean visibleToUser, imageLoaded;
    public SimpleExoPlayer player;
    /**
     * releasePlayer saves these and initPlayer seeks back to them, so playback resumes where it
     * stopped across onStop and onStart. Both start at zero.
     */
    public int windowIndex;
    public long playbackPosition;
    public LoadingDialog loadingDialog;
    /**
     * Set when the YouTube player reports ready. Until then it is null and a pause is skipped.
     */
    public YouTubePlayer youTubePlayer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_image;
    }

    @Override
    public void dismissProgress() {
        // Any exception, such as a dialog that was never created, is swallowed, so callers can
        // dismiss without checking first.
        try {
            loadingDialog.dismissInternal(false, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showProgress() {
        // The dialog is shown only when it exists, is not already showing and the page is on
        // screen, so hidden pages never open one.
        if (loadingDialog != null && !(loadingDialog.mDialog != null && loadingDialog.mDialog.isShowing()) && visibleToUser) {
            loadingDialog.show(mFragmentManager, "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // The URL is read from the arguments again on every visibility change.
        url = mArguments.getString("bundle_url");
        // Uses the same three-way split as initData: playable media, then a YouTube link, then
        // anything else treated as an image.
        if (ValidationUtils.getMediaType(url).equals("video") || ValidationUtils.getMediaType(url).equals("audio")) {
            // Only leaving the screen pauses playback. Becoming visible again does not resume it.
            if (!isVisibleToUser) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        } else if (Pattern.compile("(?:http(?:s)?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?v(?:i)?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+")
                .matcher(url).find()) {
            if (!isVisibleToUser) {
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }
            }
        } else {
            // An image page that comes into view before its load ends shows the dialog again. When
            // the page is hidden, showProgress drops the call itself.
            if (!imageLoaded) {
                showProgress();
            }
        }
    }

    @Override
    public void initData() {
        if (url != null && !url.isEmpty()) {
            // The YouTube view is registered as a lifecycle observer for every URL type, not only
            // for YouTube links.
            mLifecycleRegistry.addObserver(youTubePlayerView);
            loadingDialog = new LoadingDialog();
            // The dialog cannot be cancelled, so it stays until dismissProgress runs.
            loadingDialog.cancelable = false;
            loadingDialog.message = "L O A D I N G ...";
            if (ValidationUtils.getMediaType(url).equals("video") || ValidationUtils.getMediaType(url).equals("audio")) {
                videoView.setVisibility(View.VISIBLE);
                initPlayer();
            } else if (Pattern.compile("(?:http(?:s)?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?v(?:i)?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+")
                    .matcher(url).find()) {
                // YouTube links get no save button.
                btnSave.setVisibility(View.GONE);
                youTubePlayerView.setVisibility(View.VISIBLE);
                youTubePlayerView.legacyTubePlayerView.getYouTubePlayer$core_release().addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(YouTubePlayer youTubePlayer) {
                        PreviewFragment.this.youTubePlayer = youTubePlayer;
                        // Extract the video id from the link
                        String cleanUrl = url.replace("&feature=youtu.be", "");
                        String lowerUrl = cleanUrl.toLowerCase();
                        String id;
                        // Short links are detected on the lower-cased copy but cut from the
                        // original, so the id keeps its case. The id ends at #, & or ?.
                        if (lowerUrl.contains("youtu.be")) {
                            id = cleanUrl.substring(cleanUrl.lastIndexOf("/") + 1).split("[#&?]")[0];
                        } else {
                            Matcher matcher = Pattern.compile("(?<=watch\\?v=|watch/|/videos/|embed/)[^#&?]*")
                                    .matcher(cleanUrl);
                            if (matcher.find()) {
                                id = matcher.group();
                            } else {
                                // A link the outer pattern accepts but this one does not, such as
                                // youtube.com/user/name, loads no video.
                                id = null;
                            }
                        }
                        if (id != null) {
                            youTubePlayer.loadVideo(id, 0f);
                        }
                    }
                });

            } else {
                imageView.setVisibility(View.VISIBLE);
                // The image view is sized to the full display, in pixels, before loading starts.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels));
                imageLoaded = false;
                showProgress();
                // The image is loaded from the address that ValidationUtils.getMediaUrl derives
                // with index 0, not from the raw url.
                String thumbnailUrl = ValidationUtils.getMediaUrl(url, 0);
                ValidationUtils.loadImage(getContext(), imageView, thumbnailUrl, null, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        dismissProgress();
                        imageLoaded = true;
                        imageView.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        dismissProgress();
                        imageLoaded = true;
                        imageView.setVisibility(View.VISIBLE);
                        imageView.invalidate();
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Saves only when every requested permission was granted. An empty result, as when the
        // request is interrupted, does nothing.
        if (grantResults.length > 0) {
            for (int r = 0; r < grantResults.length; r++) {
                if (grantResults[r] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            saveMedia();
        }
    }

    public final void saveMedia() {
        showProgress();
        // The download runs on an io thread and the result is handled on the main thread. isAdded
        // and the activity are checked first because the fragment may have been detached while
        // saving. The boolean result chooses between the saved and error messages.
        Disposable disposable = Observable.fromCallable(() -> new MediaDownloader().save(activity, url)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(isSucceeded -> {
            final FragmentActivity activity = getActivity();
            if (isAdded() && activity != null) {
                dismissProgress();
                Toast.makeText(this.activity, isSucceeded ? getString(R.string.msg_media_is_saved) : getString(R.string.booking_error), Toast.LENGTH_LONG).show();
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        new OpenHashSet<>().add(disposable);
    }

    public final void initPlayer() {
        // The player is built from default components, the app-wide shared bandwidth meter and the
        // looper returned by Util.getLooper.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        Looper looper = Util.getLooper();
        AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(activity);

        player = new SimpleExoPlayer(activity, renderersFactory, trackSelector, loadControl, null, bandwidthMeter, analyticsCollector, Clock.DEFAULT, looper);
        videoView.setPlayer(player);
        // Playback starts automatically only if the page is visible now. The seek goes to the
        // position saved by releasePlayer, which is zero the first time.
        player.setPlayWhenReady(visibleToUser);
        player.seekTo(windowIndex, playbackPosition);
        Uri uri = Uri.parse(url);
        DefaultHttpDataSourceFactory mediaDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Wraps the URL in a progressive media source that is loaded over HTTP.
        final BaseMediaSource mediaAsset = new ProgressiveMediaSource(uri,
                mediaDataSourceFactory,
                extractorsFactory,
                loadErrorPolicy,
                null,
                1024 * 1024,
                null,
                null);
        // Prepare the player with the new source, resetting position and state
        player.verifyApplicationThread();
        // An earlier source is detached from the analytics collector, and its queued media periods
        // are reported as released before the new source replaces it.
        MediaSource previousSource = player.mediaSource;
        if (previousSource != null) {
            previousSource.removeEventListener(player.analyticsCollector);
            AnalyticsCollector collector = player.analyticsCollector;
            for (AnalyticsCollector.MediaPeriodInfo periodInfo : new ArrayList<>(collector.mediaPeriodQueueTracker.mediaPeriodInfoQueue)) {
                collector.onMediaPeriodReleased(periodInfo.windowIndex, periodInfo.mediaPeriodId);
            }
        }
        player.mediaSource = mediaAsset;
        // The new source reports its events to the analytics collector through the player's event
        // handler.
        mediaAsset.addEventListener(player.eventHandler, player.analyticsCollector);
        boolean playWhenReady = player.getPlayWhenReady();
        player.audioFocusManager.abandonAudioFocus();
        // The current playWhenReady value is applied again after audio focus has been abandoned.
        player.updatePlayWhenReady(playWhenReady, playWhenReady ? 1 : -1);
        ExoPlayerImpl playerImpl = player.player;
        PlaybackInfo playbackInfo = playerImpl.getResetPlaybackInfo(false, false, true, 2);
        // A prepare is marked pending and counted as one more unacknowledged operation before the
        // source is posted to the internal player. The reset playback info is applied after that.
        playerImpl.hasPendingPrepare = true;
        playerImpl.pendingOperationAcks++;
        playerImpl.internalPlayer.handler.handler.obtainMessage(0, 0, 0, mediaAsset).sendToTarget();
        playerImpl.updatePlaybackInfo(playbackInfo, false, 4, 1, false);
    }

    public final void releasePlayer() {
        if (player != null) {
            // Position and window are saved before anything is released, so a later initPlayer
            // resumes from here.
            playbackPosition = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
            // Release the player and everything it holds
            player.verifyApplicationThread();
            AudioBecomingNoisyManager noisyManager = player.audioBecomingNoisyManager;
            // The receiver is unregistered only if it was registered, because unregisterReceiver
            // throws for a receiver that was never registered.
            if (noisyManager.receiverRegistered) {
                noisyManager.context.unregisterReceiver(noisyManager.receiver);
                noisyManager.receiverRegistered = false;
            }
            player.wakeLockManager.stayAwake = false;
            player.wifiLockManager.stayAwake = false;
            AudioFocusManager focusManager = player.audioFocusManager;
            focusManager.playerControl = null;
            focusManager.abandonAudioFocus();
            ExoPlayerImpl playerImpl = player.player;
            // Logs the release together with the identity hash of the player instance.
            Log.i("ExoPlayerImpl", "Release " + Integer.toHexString(System.identityHashCode(playerImpl)) + " ["
                    + "ExoPlayerLib/2.11.4" + "] [" + Util.DEVICE_DEBUG_INFO + "] [" + ExoPlayerLibraryInfo.registeredModules() + "]");
            ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
            // The calling thread blocks until the internal player reports that it is released. The
            // release message is sent only while the playback thread is still alive.
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive()) {
                    internalPlayer.handler.sendEmptyMessage(7);
                    boolean wasInterrupted = false;
                    while (!internalPlayer.released) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                    }
                    // An interrupt during the wait is not lost: waiting continues, and the
                    // thread's interrupt flag is set again afterwards.
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Pending callbacks are removed so that no player events arrive after release.
            playerImpl.eventHandler.removeCallbacksAndMessages(null);
            playerImpl.playbackInfo = playerImpl.getResetPlaybackInfo(false, false, false, 1);
            player.removeSurfaceCallbacks();
            Surface surface = player.surface;
            if (surface != null) {
                // A surface is released only if the player owns it. A surface the player does not
                // own is only dropped.
                if (player.ownsSurface) {
                    surface.release();
                }
                player.surface = null;
            }
            MediaSource mediaSource = player.mediaSource;
            if (mediaSource != null) {
                mediaSource.removeEventListener(player.analyticsCollector);
                player.mediaSource = null;
            }
            if (player.isPriorityTaskManagerRegistered) {
                throw null;
            }
            // The bandwidth meter is shared, so only this player's listener is removed from it.
            player.bandwidthMeter.removeEventListener(player.analyticsCollector);
            player.currentCues = Collections.emptyList();
            // Clearing the field lets onStart see null and build a new player.
            player = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the player released by onStop, but only for playable media that has no player
        // yet.
        if (url != null && !url.isEmpty() && player == null && (ValidationUtils.getMediaType(url).equals("video") || ValidationUtils.getMediaType(url).equals("audio"))) {
            initPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onDestroy calls releasePlayer again. That second call does nothing once player is null.
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

}
