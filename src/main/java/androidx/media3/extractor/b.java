/*
 * Routes many unrelated callback interfaces through one class, where the int `a` fixed at
 * construction picks what several methods do. Some methods run player commands on an `m5_2` or
 * send actions through a `u1_2`. Another builds a reflective constructor for an extractor class,
 * and another parses JSON into Crashlytics report models. Several methods ignore `a` and behave
 * the same every time, so behaviour depends on which interface method a caller uses as well as on
 * the selector.
 */
package androidx.media3.extractor;

import listeners.ListenerEventAction;

import controllers.ControllerAction;

import android.os.ProfilingManager;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonReader;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession;
import androidx.media3.session.c5_2;
import androidx.media3.session.d5_2;
import androidx.media3.session.g5_2;
import androidx.media3.session.j3_2;
import androidx.media3.session.l2;
import androidx.media3.session.m5_2;
import androidx.media3.session.s3;
import androidx.media3.session.u1_2;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;

import json.JsonObjectParser;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

public final class b
    implements DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier, DefaultMediaNotificationProvider.NotificationIdProvider, ListenerSet.Event, l2, s3, Consumer, c5_2, d5_2, JsonObjectParser {
  // Selects which behaviour each callback of this shared adapter performs.
  public final int a;

  /**
   * Plain unchecked cast, so any argument that is not a `ProfilingManager` throws
   * `ClassCastException`.
   */
  public static ProfilingManager f(Object obj) {
    return (ProfilingManager) obj;
  }

  public static Class g() {
    return ProfilingManager.class;
  }

  /**
   * The selector never changes after construction, and a value that no `case` names falls through
   * to each method's `default` branch.
   */
  public b(int i) {
    this.a = i;
  }

  /**
   * Ignores `a` and always reports `Player.STATE_IDLE` to the listener.
   */
  @Override
  public final void invoke(Object listener) {
    ((Player.Listener) listener).onPlaybackStateChanged(Player.STATE_IDLE);
  }

  /**
   * Loads the extractor class by name at run time, so the result depends on that class being on
   * the classpath. A missing class throws `ClassNotFoundException`, a class that is not an
   * `Extractor` fails in `asSubclass` with `ClassCastException`, and a missing public no-argument
   * constructor throws `NoSuchMethodException`.
   */
  @Override
  public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
    int[] r = DefaultExtractorsFactory.r;
    return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
        .asSubclass(Extractor.class)
        .getConstructor();
  }

  /**
   * Both branches return 1001, so the id is the same for every session and every selector value.
   */
  @Override
  public final int getNotificationId(MediaSession mediaSession) {
    switch (a) {
      case 1:
        String str = DefaultMediaNotificationProvider.COMMAND_KEY_COMPACT_VIEW_INDEX;
        return 1001;
      default:
        return 1001;
    }
  }

  /**
   * Only selectors 9–16, 18 and 20–22 choose a specific command. 17, 19 and every other value fall
   * to `default` and clear the media items, so a selector of 19 calls `clearMediaItems()`. A
   * non-`m5_2` argument throws `ClassCastException` before any command runs.
   */
  @Override
  public void accept(Object obj) {
    int i = a;
    m5_2 playerWrapper = (m5_2) obj;
    switch (i) {
      case 9: {
        playerWrapper.pause();
        break;
      }
      case 10: {
        playerWrapper.seekToNextMediaItem();
        break;
      }
      case 11: {
        playerWrapper.increaseDeviceVolume();
        break;
      }
      case 12: {
        playerWrapper.seekBack();
        break;
      }
      case 13: {
        playerWrapper.seekToPrevious();
        break;
      }
      case 14: {
        playerWrapper.seekToPreviousMediaItem();
        break;
      }
      case 15: {
        playerWrapper.seekForward();
        break;
      }
      case 16: {
        playerWrapper.seekToNext();
        break;
      }
      case 18: {
        playerWrapper.decreaseDeviceVolume();
        break;
      }
      case 20: {
        playerWrapper.stop();
        break;
      }
      case 21: {
        playerWrapper.prepare();
        break;
      }
      case 22: {
        playerWrapper.seekToDefaultPosition();
        break;
      }
      default: {
        playerWrapper.clearMediaItems();
        break;
      }
    }
  }

  /**
   * Both branches add the same list, so the selector and `controllerInfo` have no effect here.
   */
  @Override
  public void c(m5_2 playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
    switch (a) {
      case 17:
        playerWrapper.addMediaItems(list);
        break;
      default:
        playerWrapper.addMediaItems(list);
        break;
    }
  }

  /**
   * Ignores the selector and passes both arguments on unchanged.
   */
  @Override
  public void d(m5_2 playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
    g5_2.f(playerWrapper, mediaItemsWithStartPosition);
  }

  @Override
  public void b(u1_2 controllerImpl) {
    // Selector 4 sends event code 26 through `controllerImpl.i`. Any other value builds a
    // `ControllerAction` around the controller returned by `B()`.
    switch (a) {
      case 4:
        controllerImpl.i.sendEvent(26, new ListenerEventAction(18));
        break;
      default:
        MediaController mediaControllerToUse = controllerImpl.B();
        MediaController targetController = controllerImpl.B();
        // Throws `NullPointerException` when `B()` returns null, before the action is created or
        // passed on.
        Objects.requireNonNull(targetController);
        mediaControllerToUse.c(new ControllerAction(targetController, 11));
        break;
    }
  }

  /**
   * For selectors 6 and 7 nothing is forwarded, and `getClass()` only makes a null callback throw
   * `NullPointerException`. Other values forward `i` to `onRenderedFirstFrame`.
   */
  @Override
  public final void e(j3_2 callback, int i) throws RemoteException {
    switch (a) {
      case 6:
        callback.getClass();
        break;
      case 7:
        callback.getClass();
        break;
      default:
        callback.onRenderedFirstFrame(i);
        break;
    }
  }

  /**
   * Selector 27 reads a build-id mapping and 28 reads a file payload. Any other value reads a
   * rollout assignment. Each branch expects the reader to be positioned at the start of a JSON
   * object.
   */
  @Override
  public Object parse(JsonReader jsonReader) throws IOException {
    switch (a) {
      case 27: {
        DataEncoder encoder = CrashlyticsReportJsonTransform.a;
        CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.Builder builder =
            CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder();
        jsonReader.beginObject();
        // Keys may arrive in any order. Each known key sets one builder field, and a repeated key
        // overwrites the earlier value.
        while (jsonReader.hasNext()) {
          String name = jsonReader.nextName();
          switch (name) {
            case "libraryName":
              builder.setLibraryName(jsonReader.nextString());
              break;
            case "arch":
              builder.setArch(jsonReader.nextString());
              break;
            case "buildId":
              builder.setBuildId(jsonReader.nextString());
              break;
            default:
              // Consumes the whole value of an unknown key, including nested objects or arrays, so
              // the next `nextName()` lines up with a name.
              jsonReader.skipValue();
              break;
          }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        jsonReader.endObject();
        return builder.build();
      }
      case 28: {
        DataEncoder encoder = CrashlyticsReportJsonTransform.a;
        CrashlyticsReport.FilesPayload.File.Builder builder = CrashlyticsReport.FilesPayload.File.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
          String name = jsonReader.nextName();
          if (name.equals("filename")) {
            builder.setFilename(jsonReader.nextString());
          } else if (name.equals("contents")) {
            // The file contents are stored as Base64 text without line breaks. Malformed input
            // makes `Base64.decode` throw `IllegalArgumentException`.
            builder.setContents(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP));
          } else {
            jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        return builder.build();
      }
      default: {
        DataEncoder encoder = CrashlyticsReportJsonTransform.a;
        CrashlyticsReport.Session.Event.RolloutAssignment.Builder builder =
            CrashlyticsReport.Session.Event.RolloutAssignment.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
          String name = jsonReader.nextName();
          switch (name) {
            case "parameterKey":
              builder.setParameterKey(jsonReader.nextString());
              break;
            case "templateVersion":
              // `nextLong()` also accepts a quoted number, so both `5` and `"5"` give a template
              // version of 5.
              builder.setTemplateVersion(jsonReader.nextLong());
              break;
            // The variant is a nested object with its own builder, parsed completely before it is
            // attached.
            case "rolloutVariant": {
              CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant.Builder variantBuilder =
                  CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant.builder();
              jsonReader.beginObject();
              while (jsonReader.hasNext()) {
                String variantName = jsonReader.nextName();
                if (variantName.equals("variantId")) {
                  variantBuilder.setVariantId(jsonReader.nextString());
                } else if (variantName.equals("rolloutId")) {
                  variantBuilder.setRolloutId(jsonReader.nextString());
                } else {
                  jsonReader.skipValue();
                }
              }
              // Closing the nested object here puts the outer loop back on the assignment's keys.
              jsonReader.endObject();
              builder.setRolloutVariant(variantBuilder.build());
              break;
            }
            case "parameterValue":
              builder.setParameterValue(jsonReader.nextString());
              break;
            default:
              jsonReader.skipValue();
              break;
          }
        }
        jsonReader.endObject();
        return builder.build();
      }
    }
  }
}
