/*
 * Bundles many unrelated callback implementations in one class: the kind chosen at construction
 * and the single target object decide which interface methods make sense, and each method casts
 * target to the type it expects, so calling a method that does not match the stored target fails
 * with ClassCastException. Constructors set up the target: one takes it directly, the int-only one
 * creates fresh state for some kinds, and the Context one opens a preferences file and clears it
 * when a restore is detected. Methods range from reading bytes from an InputStream, through HTML
 * text collection and pointer-event conversion, to window insets, subtitle decoders and messenger
 * requests. Only kind and target are shared, and toInternalPointerEvent relies on target keeping
 * its contents between calls.
 */
package app.callbacks2;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.browser.auth.AuthTabCallback;
import androidx.browser.auth.AuthTabSessionToken;
import androidx.collection.LongSparseArray;
import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEvent;
import androidx.compose.ui.input.pointer.PointerInputEventData;
import androidx.compose.ui.input.pointer.PositionCalculator;
import androidx.compose.ui.unit.Constraints;
import androidx.constraintlayout.compose.InvalidationStrategy;
import androidx.constraintlayout.compose.ShouldInvalidateCallback;
import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererCapabilitiesList;
import androidx.media3.exoplayer.text.SubtitleDecoderFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.cea.Cea608Decoder;
import androidx.media3.extractor.text.cea.Cea708Decoder;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Predicate;
import io.requery.util.function.Function;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

import retrofit2.Converter;

import app.text.CommonUtils;
import reader.FlingTarget;
import auth.TreeVisitor;
import pool.PoolConfig;
import pointer.PointerState;
import subtitle.SubtitleDecoderAdapter;

public final class TypedDelegate implements Predicate, BiConsumer, Function,
        DifferentialMotionFlingTarget, FlingTarget,
        AuthTabCallback,
        TreeVisitor,
        OnSuccessListener, OnTokenCanceledListener,
        NodeVisitor, ShouldInvalidateCallback, RendererCapabilitiesList,
        OnApplyWindowInsetsListener, RequestManagerTreeNode, TransformationCallback,
        Converter, SubtitleDecoderFactory {
    /**
     * Selects behavior in getDescendants, onApplyWindowInsets and toString and what the int-only
     * constructor creates; 5 and 11 are set by the dedicated constructors.
     */
    public final int kind;

    /**
     * The one object every method casts and works on; not final, and left null by the int-only
     * constructor for kind 28.
     */
    public Object target;

    /**
     * Stores target as given; the caller must choose a target whose type matches the methods that
     * will later be called.
     */
    public TypedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates its own target: an empty AtomicReference for 17, an empty LongSparseArray for 22
     * (the map type toInternalPointerEvent casts target to), a DefaultSubtitleParserFactory for 27
     * as used by the subtitle methods, nothing for 28, and a PoolConfig for every other kind.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;

        switch (kind) {
            case 17 -> target = new AtomicReference<>(null);

            case 22 -> target = new LongSparseArray<>();

            case 27 -> target = new DefaultSubtitleParserFactory();

            case 28 -> {
            }

            default -> target = new PoolConfig(5, 1.0f, false);
        }
    }

    /**
     * Wraps an existing InputContentInfo; the cast makes a wrong argument type fail here rather
     * than in a later call.
     */
    public TypedDelegate(Object _type) {
        kind = 5;
        target = (InputContentInfo) _type;
    }

    /**
     * Kind 11: target becomes the named SharedPreferences. The marker file is checked on every
     * construction and its presence returns early, so clearing can happen only in a construction
     * that itself creates the marker.
     */
    public TypedDelegate(Context localContextOut) {
        kind = 11;

        SharedPreferences _firestoreImpl =
                localContextOut.getSharedPreferences("com.google.android.gms.appid", 0);

        target = _firestoreImpl;

        // This directory is excluded from backup, which is what lets a missing marker next to
        // existing preferences reveal restored data.
        File _contextCompat = ContextCompat.getNoBackupFilesDir(localContextOut);
        File _credentialFile = new File(_contextCompat, "com.google.android.gms.appid-no-backup");

        if (_credentialFile.exists()) {
            return;
        }

        try {
            // createNewFile returns false when the file already exists, for example if created
            // concurrently, and then nothing is checked or cleared.
            if (_credentialFile.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = _firestoreImpl.getAll().isEmpty();
                }
                if (!empty) {
                    // The no-backup marker is missing while preferences exist, so the app
                    // was restored from backup. Clear the restored state.
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        // commit() writes synchronously, so the cleared state is stored before the
                        // constructor returns.
                        _firestoreImpl.edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Builds the InputContentInfo from a content URI, its description and a link URI; same kind 5
     * as the wrapping constructor.
     */
    public TypedDelegate(Uri _viaUri, ClipDescription desc, Uri _inputViaUri) {
        kind = 5;
        target = new InputContentInfo(_viaUri, desc, _inputViaUri);
    }

    /**
     * Joins the two strings with fixed separators, e.g. encodePair("a", "b") gives "a|T|b|*".
     */
    public static String encodePair(String interruptedException, String extMap) {
        return interruptedException + "|T|" + extMap + "|*";
    }

    /**
     * Returns the next byte as 0 to 255, or -1 at end of stream; an IOException is rethrown
     * unchecked through sneakyRethrow because this method declares no checked exceptions.
     */
    @Override
    public int readByte() {
        try {
            return ((InputStream) target).read();
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked; bytes land from buffer[count -
     * remaining] onward, so buffer must hold at least count bytes. The result is below count only
     * when the stream ends: with count 10, reads of 6 then 4 fill offsets 0 and 6 and return 10,
     * while 6 then -1 returns 6.
     */
    @Override
    public int readFully(int count, byte[] buffer) {
        try {
            int remaining;
            int read;
            for (remaining = count; remaining > 0; remaining -= read) {
                read = ((InputStream) this.target).read(buffer, count - remaining, remaining);
                if (read == -1) {
                    break;
                }
            }

            return count - remaining;
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Reads two bytes big-endian: the first is shifted into the high byte and masked with 0xff00,
     * the second masked into the low byte. Bytes 0x12, 0x34 give 0x1234 = 4660; at end of stream
     * each -1 masks to 0xff, so two missing bytes give 65535.
     */
    @Override
    public int readUnsignedShort() {
        try {
            InputStream _inputStream = (InputStream) target;
            int shift = 8;
            return _inputStream.read() << shift & '\uff00' | _inputStream.read() & 255;
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Masks to 0 to 255; a -1 end-of-stream read comes back as 255.
     */
    @Override
    public short readUnsignedByte() {
        try {
            return (short) (((InputStream) target).read() & 255);
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Negative counts skip nothing and return 0; otherwise loops until count bytes are passed or
     * the stream ends and returns how many were. With count 5, skip() returning 3, then 0 with a
     * successful probe read, then 1, the result is 5.
     */
    @Override
    public long skip(long count) {
        try {
            InputStream _inputStream = (InputStream) target;
            if (count < 0L) {
                return 0L;
            }

            long toSkip;

            long skipped;
            for (toSkip = count; toSkip > 0L; toSkip -= skipped) {
                skipped = _inputStream.skip(toSkip);
                if (skipped <= 0L) {
                    // skip() made no progress: probe with a single read to detect end of stream.
                    if (_inputStream.read() == -1) {
                        break;
                    }

                    // The probe read consumed one byte, so it counts as one skipped.
                    skipped = 1L;
                }
            }

            return count - toSkip;
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Puts value into the map under the key the target function computes from it; a later value
     * with an equal key replaces the earlier one.
     */
    @Override
    public void accept(Object map, Object value) throws Exception {
        ((Map) map).put(((io.reactivex.functions.Function) target).apply(value), value);
    }

    /**
     * Runs the argument as raw SQL with no bind arguments on the target database and returns the
     * resulting Cursor.
     */
    @Override
    public Object apply(Object _type) {
        return ((SQLiteDatabase) target).rawQuery((String) _type, null);
    }

    /**
     * Negates the target supplier, so the predicate passes only while the supplier reports false.
     */
    @Override
    public boolean test(Object t) throws Exception {
        return !((BooleanSupplier) target).getAsBoolean();
    }

    /**
     * Delegates to the target converter and wraps its result in Optional, so a null conversion
     * becomes Optional.empty().
     */
    @Override
    public Object convert(Object _data) throws IOException {
        ResponseBody body = (ResponseBody) _data;
        return Optional.ofNullable(((Converter) target).convert(body));
    }

    /**
     * target must be an AccountChangeEventsRequest; the result is getEvents() of the response
     * obtained through the binder.
     */
    @Override
    public Object execute(IBinder binder) throws RemoteException {
        AccountChangeEventsRequest request =
                (AccountChangeEventsRequest) target;

        AccountChangeEventsResponse result =
                zze.zzb(binder)
                        .zzh(request);

        zzl.d(result);

        return result.getEvents();
    }

    @Override
    public void onCanceled() {
        ((TaskCompletionSource<?>) target).a.c();
    }

    /**
     * Each callback method here forwards to the session token's remote callback; a RemoteException
     * is logged and swallowed, so the caller sees no failure.
     */
    @Override
    public void onExtraCallback(String callbackName, Bundle args) {
        try {
            ((AuthTabSessionToken) target).a.onExtraCallback(callbackName, args);
        } catch (RemoteException e) {
            Log.e("AuthTabSessionToken", "RemoteException during IAuthTabCallback transaction");
        }

    }

    /**
     * On RemoteException this returns Bundle.EMPTY rather than null.
     */
    @Override
    public Bundle onExtraCallbackWithResult(String callbackName, Bundle args) {
        try {
            return ((AuthTabSessionToken) target).a.onExtraCallbackWithResult(callbackName, args);
        } catch (RemoteException e) {
            Log.e("AuthTabSessionToken", "RemoteException during IAuthTabCallback transaction");
            return Bundle.EMPTY;
        }
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        try {
            ((AuthTabSessionToken) target).a.onNavigationEvent(navigationEvent, extras);
        } catch (RemoteException e) {
            Log.e("AuthTabSessionToken", "RemoteException during IAuthTabCallback transaction");
        }
    }

    @Override
    public void release() {
    }

    /**
     * Called on entering each node while text is gathered into the StringBuilder target: a
     * TextNode is handed to Element.c with the buffer, and a block element or br adds one space
     * when the buffer is non-empty and TextNode.e on it is false.
     */
    @Override
    public void head(Node node, int depth) {
        StringBuilder accum = (StringBuilder) target;

        if (node instanceof TextNode) {
            Element.c(accum, (TextNode) node);
        } else if (node instanceof Element) {
            Element element = (Element) node;
            if (!(accum.length() <= 0)
                    && (element.isBlock() || element.nameIs("br"))
                    && !TextNode.e(accum)) {
                accum.append(' ');
            }
        }
    }

    /**
     * Called on leaving each node: after an element whose d is not inline, a space is added when
     * the next sibling is a TextNode or an element whose d is inline and TextNode.e on the buffer
     * is false, so block content does not run into what follows.
     */
    @Override
    public void tail(Node node, int depth) {
        if (node instanceof Element) {
            Element element = (Element) node;
            Node next = node.nextSibling();
            if (!element.d.isInline()
                    && (next instanceof TextNode || next instanceof Element && ((Element) next).d.isInline())
                    && !TextNode.e((StringBuilder) target)) {
                ((StringBuilder) target).append(' ');
            }
        }
    }

    /**
     * Zero velocity starts nothing and returns false; otherwise stopDifferentialMotionFling runs
     * first so the new fling replaces any running one, and the velocity is truncated, e.g. 1500.7f
     * becomes 1500.
     */
    @Override
    public boolean startDifferentialMotionFling(float velocity) {
        if (velocity == 0) {
            return false;
        }
        stopDifferentialMotionFling();
        ((NestedScrollView) target).fling((int) velocity);
        return true;
    }

    @Override
    public void stopDifferentialMotionFling() {
        ((NestedScrollView) target).d.abortAnimation();
    }

    /**
     * Calls the strategy's onIncomingConstraints function with its field c and the two long
     * arguments boxed as Constraints, and returns the Boolean it yields.
     */
    @Override
    public boolean invoke_N9IONVI(long minWidth, final long maxWidth) {
        InvalidationStrategy _strategy = (InvalidationStrategy) target;

        return (Boolean) _strategy.getOnIncomingConstraints()
                .invoke(_strategy.c, Constraints.box_impl(minWidth), Constraints.box_impl(maxWidth));

    }

    /**
     * Turns a raw event into per-pointer changes by pairing each pointer's current data with state
     * saved in the target map by earlier calls. A pointer with no saved state is treated as new:
     * previous uptime and position equal the current ones and previously-pressed is false.
     */
    public InternalPointerEvent toInternalPointerEvent(PointerInputEvent pointerEvent, PositionCalculator positionCalculator) {

        //结果 map 表.
        LongSparseArray<PointerInputChange> changes =
                new LongSparseArray<>(pointerEvent.getPointers().size());

        List<PointerInputEventData> pointers = pointerEvent.getPointers();

        int i = 0;
        int _size = pointers.size();

        LongSparseArray<PointerState> _map = (LongSparseArray) target;

        for (; i < _size; i++) {
            PointerInputEventData _data = pointers.get(i);

            long pointerId = _data.getId_J3iCeTQ();
            PointerState state = _map.get(pointerId);

            long previousUptime;
            long previousPosition;
            boolean previousPressed;

            if (state == null) {

                previousUptime = _data.getUptime();
                previousPosition = _data.getPosition_F1C5BW0();
                previousPressed = false;

            } else {
                previousUptime = state.uptime;

                previousPressed = state.down;
                // Saved positions are in screen coordinates and are converted with this call's
                // calculator so they are comparable with the local current position.
                previousPosition = positionCalculator.screenToLocal_MK_Hz9U(state.positionOnScreen);
            }

            changes.put(
                    _data.getId_J3iCeTQ(),
                    new PointerInputChange(_data.getId_J3iCeTQ(),
                            _data.getUptime(),
                            _data.getPosition_F1C5BW0(),
                            _data.getDown(),
                            _data.getPressure(),
                            previousUptime,
                            previousPosition,
                            previousPressed,

                            false,

                            _data.getType_T8wyACA(),
                            _data.getHistorical(),
                            _data.getScrollDelta_F1C5BW0(),
                            _data.getOriginalEventPosition_F1C5BW0(),
                            null)
            );

            // Pressed pointers save their state for the next event; released ones are removed, so
            // a later press starts again as new.
            if (_data.getDown()) {
                _map.put(
                        _data.getId_J3iCeTQ(), new PointerState(_data.getUptime(),
                                _data.getPositionOnScreen_F1C5BW0(),
                                _data.getDown()));
            } else {
                _map.remove(_data.getId_J3iCeTQ());
            }
        }

        return new InternalPointerEvent(changes, pointerEvent);
    }

    @Override
    public Set<RequestManager> getDescendants() {
        // Collects the request managers of the fragments in the set from a() for kind 23 or u()
        // for other kinds, skipping those without one; a new set is built each call and an empty
        // child set gives an empty result.
        switch (kind) {

            case 23 -> {
                Set<RequestManagerFragment> children = ((RequestManagerFragment) target).a();
                HashSet<RequestManager> descendants = new HashSet<>(children.size());

                for (RequestManagerFragment child : children) {
                    if (child.getRequestManager() != null) {
                        descendants.add(child.getRequestManager());
                    }
                }

                return descendants;
            }

            default -> {
                Set<SupportRequestManagerFragment> children = ((SupportRequestManagerFragment) target).u();
                HashSet<RequestManager> descendants = new HashSet<>(children.size());

                for (SupportRequestManagerFragment fragment : children) {
                    if (fragment.getRequestManager() != null) {
                        descendants.add(fragment.getRequestManager());
                    }
                }

                return descendants;
            }
        }
    }

    /**
     * Both renderer methods expose the target array itself, so size() always equals the returned
     * array's length.
     */
    @Override
    public int size() {
        return ((RendererCapabilities[]) target).length;
    }

    @Override
    public RendererCapabilities[] getRendererCapabilities() {
        return (RendererCapabilities[]) target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat compat) {
        switch (kind) {

            // Kind 20: the AppBarLayout keeps the insets only when it fits system windows,
            // otherwise null; only a change updates g, sets will-not-draw unless v is non-null
            // with a positive top inset, and requests layout. The insets are returned unconsumed.
            case 20 -> {
                AppBarLayout _me = ((AppBarLayout) target);

                WindowInsetsCompat onWindowInsets = null;
                if (ViewCompat.getFitsSystemWindows(_me)) {
                    onWindowInsets = compat;
                }

                if (!ObjectsCompat.equals(_me.g, onWindowInsets)) {
                    _me.g = onWindowInsets;
                    boolean willNotDraw =
                            !(_me.v != null && _me.getTopInset() > 0);
                    _me.setWillNotDraw(willNotDraw);
                    _me.requestLayout();
                }

                return compat;
            }

            // Other kinds: the CollapsingToolbarLayout stores insets in A the same way and
            // relayouts on change, but returns them with system-window insets consumed so later
            // receivers get none.
            default -> {
                CollapsingToolbarLayout _me = (CollapsingToolbarLayout) target;
                _me.getClass();
                WindowInsetsCompat insets = null;
                if (ViewCompat.getFitsSystemWindows(_me)) {
                    insets = compat;
                }

                if (!ObjectsCompat.equals(_me.A, insets)) {
                    _me.A = insets;
                    _me.requestLayout();
                }

                return compat.consumeSystemWindowInsets();
            }
        }
    }

    /**
     * Both CEA-608 MIME forms and CEA-708 get dedicated decoders built from the format's
     * accessibility channel; anything else must be accepted by the parser factory or an
     * IllegalArgumentException naming the MIME type is thrown.
     */
    @Override
    public SubtitleDecoder createDecoder(Format format) {

        DefaultSubtitleParserFactory _defaultFactory = (DefaultSubtitleParserFactory) target;

        String mimeType = format.sampleMimeType;

        // Needed because switching on a null String throws NullPointerException; a null MIME type
        // goes straight to the factory check.
        if (mimeType != null) {
            switch (mimeType) {
                case MimeTypes.APPLICATION_CEA608:
                case MimeTypes.APPLICATION_MP4CEA608:
                    return new Cea608Decoder(
                            mimeType, format.accessibilityChannel, 16000L);
                case MimeTypes.APPLICATION_CEA708:
                    return new Cea708Decoder(format.accessibilityChannel, format.initializationData);
            }
        }

        if (!_defaultFactory.supportsFormat(format)) {
            throw new IllegalArgumentException(
                    CommonUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        }

        SubtitleParser parser = _defaultFactory.create(format);

        // The adapter is named after the parser class, e.g. a parser class SsaParser gives
        // "SsaParserDecoder".
        String codecName = parser.getClass().getSimpleName() + "Decoder";
        return new SubtitleDecoderAdapter(codecName, parser);
    }

    /**
     * Matches createDecoder: true for anything the factory accepts plus the three caption MIME
     * types handled directly; Objects.equals tolerates a null MIME type.
     */
    @Override
    public boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return ((DefaultSubtitleParserFactory) target).supportsFormat(format)
                || Objects.equals(mimeType, MimeTypes.APPLICATION_CEA608)
                || Objects.equals(mimeType, MimeTypes.APPLICATION_MP4CEA608)
                || Objects.equals(mimeType, MimeTypes.APPLICATION_CEA708);
    }

    /**
     * When the FAB is visible and the bar's d0 is 1, V's interpolation follows the FAB's vertical
     * scale; otherwise it is set to 0.
     */
    @Override
    public void onScaleChanged(View dependency) {
        FloatingActionButton fab = (FloatingActionButton) dependency;

        BottomAppBar bab = (BottomAppBar) target;

        float scaleY =
                fab.getVisibility() == View.VISIBLE && (bab.d0 == 1)
                        ? fab.getScaleY()
                        : 0.0f;

        bab.V.setInterpolation(scaleY);
    }

    /**
     * Does nothing unless d0 is 1. Then the FAB's horizontal translation goes into e of
     * BottomAppBar.v(bab), and its upward translation clamped at zero goes to b(), each
     * invalidating V only on change: translationY -20 gives 20, translationY 12 gives 0.
     */
    @Override
    public void onTranslationChanged(View dependency) {

        FloatingActionButton fab = (FloatingActionButton) dependency;
        BottomAppBar bab = (BottomAppBar) target;

        int mode = bab.d0;

        if (mode != 1) {
            return;
        }

        float translateX = fab.getTranslationX();
        if (BottomAppBar.v(bab).getHorizontalOffset() != translateX) {
            BottomAppBar.v(bab).e = translateX;
            bab.V.invalidateSelf();
        }

        float translateYUp = -fab.getTranslationY();
        float translateYDown = Math.max(0.0F, translateYUp);

        if (BottomAppBar.v(bab).d != translateYDown) {

            BottomAppBar.v(bab).b(translateYDown);
            bab.V.invalidateSelf();
        }

        // Unlike onScaleChanged, visibility alone decides here because d0 was already checked.
        float scaleY =
                fab.getVisibility() == View.VISIBLE ? fab.getScaleY() : 0.0F;
        bab.V.setInterpolation(scaleY);
    }

    /**
     * Ignores the result, which must be null or a Void, and calls the target listener's
     * onCanceled, so success here triggers that listener's cancel handling.
     */
    @Override
    public void onSuccess(Object _authResult) {
        Void _void = (Void) _authResult;
        ((OnTokenCanceledListener) target).onCanceled();
    }

    @Override
    public void onWarmupCompleted(Bundle bundle) {
        try {
            ((AuthTabSessionToken) target).a.onWarmupCompleted(bundle);
        } catch (RemoteException e) {
            Log.e("AuthTabSessionToken", "RemoteException during IAuthTabCallback transaction");
        }
    }

    @Override
    public float getScaledScrollFactor() {
        return -((NestedScrollView) target).getVerticalScrollFactorCompat();
    }

    /**
     * Takes a pooled Message carrying the request code, arg1 of 1, the optional data bundle and
     * the reply messenger, and sends it to the target Messenger; a dead receiver surfaces as
     * RemoteException.
     */
    public void sendMessage(int what, Bundle data, Messenger cb) throws RemoteException {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 1;
        if (data != null) {
            msg.setData(data);
        }
        msg.replyTo = cb;
        ((Messenger) target).send(msg);
    }

    /**
     * Sends request code 4 with the media id and callback token in the bundle; any reply goes to
     * cb.
     */
    public void sendGetItemRequest(String mediaId, Binder token, Messenger cb) throws RemoteException {
        Bundle data = new Bundle();
        data.putString("data_media_item_id", mediaId);
        data.putBinder("data_callback_token", token);
        sendMessage(4, data, cb);
    }

    /**
     * Kinds 23 and 24 append the wrapped fragment to the default identity string; others use it
     * alone.
     */
    @Override
    public String toString() {
        return switch (kind) {
            case 23 -> super.toString()
                    + "{fragment=" + ((RequestManagerFragment) target) + "}";

            case 24 -> super.toString()
                    + "{fragment=" + ((SupportRequestManagerFragment) target) + "}";

            default -> super.toString();
        };
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes unchanged; the
        // RuntimeException return type only lets callers write throw and is never produced.
        throw (T) thrown;
    }

}
