/*
 * Adapts one object to many unrelated callback interfaces from camera, view, navigation, Firebase,
 * datatransport, RxJava and media libraries. Each implemented method casts target to the type it
 * expects and either forwards its arguments to a static helper on that type's class or calls an
 * instance method directly. Several methods branch on kind to choose among helpers, while the rest
 * ignore it. Kind values therefore overlap across interfaces: 0 means one thing for
 * attachCompleter and another for frame delivery. Both fields are final and set once in the
 * constructor.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.allania.patterns.ui.fragment.MinePatternFragment;
import com.pedro.encoder.Frame;
import com.pedro.encoder.input.audio.GetMicrophoneData;
import com.pedro.library.base.Camera2Base;
import com.pedro.library.base.OnlyAudioBase;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Predicate;

import java.util.concurrent.CountDownLatch;

/**
 * Shared callback object: {@code kind} picks which call each interface method forwards to {@code target}.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Predicate, ProgramaticContextualTriggers.Listener, FlowableOnSubscribe, MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation, Transformer, OnItemClickListener, GetMicrophoneData {

    /**
     * Selector read only by the switching methods. A value not matched by a method's cases goes to
     * its default branch, so an unlisted code such as 7 in attachCompleter reaches the AudioSource
     * helper.
     */
    public final int kind;
    /**
     * Every method casts this before forwarding, and its runtime type must match what that method
     * expects or the cast throws ClassCastException. An instance therefore works only for the
     * interfaces whose casts its target satisfies.
     */
    public final Object target;

    /**
     * Takes the target before the kind and checks neither, so a mismatched pair fails only when a
     * callback fires.
     */
    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        // Ignores kind; the target must be the trigger flowable module, which gets the emitter for
        // the new subscriber.
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) target, emitter);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0 to 4 each pick a helper, and any other kind, such as 5, falls through to
        // AudioSource. The helper's return value goes back to the adapter unchanged.
        switch (this.kind) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) this.target, completer);
            case 2:
                return LiveDataObservable.d((LiveDataObservable) this.target, completer);
            case 3:
                // Here the target is a ListenableFuture handed to the helper with the completer,
                // rather than an instance of the helper's own class.
                return Futures.a((ListenableFuture) this.target, completer);
            case 4:
                return ExtensionsManager.b((ExtensionsManager) this.target, completer);
            default:
                return AudioSource.c((AudioSource) this.target, completer);
        }
    }

    @Override
    public Object execute() {
        // Runs inside the synchronization guard's critical section. Kinds 9 and 10 call store
        // methods directly, 11 goes to the uploader helper, and any other kind goes to the work
        // initializer helper.
        switch (this.kind) {
            case 9:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 10:
                return ((EventStore) this.target).cleanUp();
            case 11:
                return Uploader.i((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Runs once the deferred provider is available. Kind 17 casts target to the Crashlytics
        // remote config listener although the helper belongs to the remote config proxy, and any
        // kind other than 16 or 17 goes to the analytics connector.
        switch (this.kind) {
            case 16:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            case 17:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) this.target, provider);
                return;
        }
    }

    @Override
    public void logEvent(byte[] bytes) {
        // Ignores kind; the target must be a datatransport Transport, which the helper gets along
        // with the raw event bytes.
        TransportClientModule.b((Transport) target, bytes);
    }

    @Override
    public Object apply(Object obj) {
        // Transformer step: the target is the session logger, and each input is cast to
        // SessionEvent, so any other input type throws.
        return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) obj);
    }

    @Override
    public void onCancel() {
        // Ignores kind; on cancellation the special-effects operation held as target goes to the
        // helper.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // The target must be the View whose input connection receives committed content. The
        // helper's boolean goes back to the input method framework unchanged.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public void onEventTrigger(String str) {
        // Here the target is cast to the emitter itself, not to the module as in subscribe.
        ProgrammaticContextualTriggerFlowableModule.b((FlowableEmitter) target, str);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returns the helper's result, which NavigationBarView uses to decide whether the item is
        // shown as selected.
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The target is the drag handle view; the view and arguments from the accessibility action
        // pass through unchanged.
        return BottomSheetDragHandleView.b((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 14 draws through the maskable frame layout helper, and any other kind uses the
        // navigation view helper.
        switch (this.kind) {
            case 14:
                MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Filter predicate: kind 20 tests a fetch response against the campaign cache, and any
        // other kind tests one campaign's content. The input's type must match the kind.
        switch (this.kind) {
            case 20:
                return CampaignCacheClient.c((CampaignCacheClient) this.target, (FetchEligibleCampaignsResponse) obj);
            default:
                return InAppMessageStreamManager.a((InAppMessageStreamManager) this.target, (CampaignProto.ThickContent) obj);
        }
    }

    @Override
    public Object then(Task task) {
        // Continuation: kind 18 goes to session reporting, kind 19 expects a CountDownLatch
        // target, and any other kind expects a Task target, each paired with the finished task.
        switch (this.kind) {
            case 18:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            case 19:
                return Utils.c((CountDownLatch) this.target, task);
            default:
                return FirebaseRemoteConfig.h((Task) this.target, task);
        }
    }

    @Override
    public Task then(Object obj) {
        // Overload for SuccessContinuation: the target is a fetch response, the successful result
        // is cast to ConfigContainer, and kind is ignored.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) obj);
    }

    @Override
    public void a(Frame frame) {
        // Kind 0 sends the frame through a field of a Camera2Base target, and any other kind
        // through a field of an OnlyAudioBase target. This 0 is unrelated to kind 0 in
        // attachCompleter.
        switch (this.kind) {
            case 0:
                ((Camera2Base) this.target).e.a(frame);
                return;
            default:
                ((OnlyAudioBase) this.target).c.a(frame);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The target is the fragment; the adapter, clicked view and position pass straight to its
        // static click handler.
        MinePatternFragment.onPatternItemClick((MinePatternFragment) this.target, baseQuickAdapter, view, position);
    }
}
