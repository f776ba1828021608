/*
 * Rebuilds objects from parcels for a shared Parcelable.Creator, where the integer kind set at
 * construction selects which type is read and which array type newArray returns. Kinds 0 to 28
 * each have a case, and any other value takes the default, a sparse int array. Every branch reads
 * values in a fixed order that must mirror how the matching object was written, because Parcel
 * reads are positional. Branches either read fields here or hand the parcel to a constructor or
 * factory that consumes its own fields.
 */
package app.parcel;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.r0_2;
import androidx.fragment.app.b;
import androidx.fragment.app.c_2;
import androidx.fragment.app.d1;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.m1_2;
import androidx.fragment.app.w0_2;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.StreamKey;
import androidx.recyclerview.widget.x1_2;
import androidx.versionedparcelable.ParcelImpl;

import com.auth0.android.provider.BrowserPicker;
import com.auth0.android.provider.CustomTabsOptions;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.zzbc;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.w_2;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import java.util.ArrayList;

/**
 * createFromParcel and newArray switch on the same kind, so for each kind the array element type
 * matches the object type returned.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; selects the branch in both methods.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        switch (kind) {
            // Reads a count and then two int arrays; readIntArray fills a preallocated array, so
            // both written arrays must have exactly count entries. Example: count 2, keys {3,7},
            // values {10,20} give put(3,10) and put(7,20).
            default: {
                int count = parcel.readInt();
                int[] keys = new int[count];
                int[] values = new int[count];
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(count);
                for (int index = 0; index < count; ++index) {
                    parcelableSparseIntArray.put(keys[index], values[index]);
                }
                return parcelableSparseIntArray;
            }
            // Same layout as the default but with boolean values; here the result is created
            // before the keys are read.
            case 28: {
                int count = parcel.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(count);
                int[] keys = new int[count];
                boolean[] values = new boolean[count];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                for (int index = 0; index < count; ++index) {
                    parcelableSparseBooleanArray.put(keys[index], values[index]);
                }
                return parcelableSparseBooleanArray;
            }
            // readValue yields null when a null was written, so b can come back null.
            case 27: {
                SingleDateSelector singleDateSelector = new SingleDateSelector();
                singleDateSelector.b = (Long)parcel.readValue(Long.class.getClassLoader());
                return singleDateSelector;
            }
            // Two nullable Long values, read in order into c and then d.
            case 26: {
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                rangeDateSelector.c = (Long)parcel.readValue(Long.class.getClassLoader());
                rangeDateSelector.d = (Long)parcel.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            }
            // Java evaluates arguments left to right, so the first int in the parcel becomes the
            // first argument to w_2.b.
            case 25: {
                return w_2.b(parcel.readInt(), parcel.readInt());
            }
            case 24: {
                return new DateValidatorPointForward(parcel.readLong());
            }
            case 23: {
                return new DateValidatorPointBackward(parcel.readLong());
            }
            // Constructors given the parcel consume their own fields from the current read
            // position.
            case 22: {
                return new BinderWrapper(parcel);
            }
            // Maps the stored int through ErrorCode.toErrorCode instead of constructing a new
            // object.
            case 21: {
                return ErrorCode.toErrorCode(parcel.readInt());
            }
            case 20: {
                return new CustomTabsOptions(parcel);
            }
            case 19: {
                return new BrowserPicker(parcel);
            }
            case 18: {
                return new ResultReceiver(parcel);
            }
            case 17: {
                return new ParcelImpl(parcel);
            }
            // Reads a and b, then an int where only 1 makes d true, then a length; c is assigned
            // only when that length is positive, so for 0 or less no array is read and c keeps
            // whatever the constructor set.
            case 16: {
                x1_2 savedState = new x1_2();
                savedState.a = parcel.readInt();
                savedState.b = parcel.readInt();
                savedState.d = parcel.readInt() == 1;
                int length = parcel.readInt();
                if (length > 0) {
                    savedState.c = new int[length];
                    parcel.readIntArray(savedState.c);
                }
                return savedState;
            }
            case 15: {
                return new StreamKey(parcel);
            }
            case 14: {
                return new DrmInitData(parcel);
            }
            // The constructor reads its fields first and the trailing string into a comes after,
            // so the writer must emit the string last.
            case 13: {
                m1_2 state = new m1_2(parcel);
                state.a = parcel.readString();
                return state;
            }
            case 12: {
                return new g1_2(parcel);
            }
            // e, f and g first receive null and empty lists and are then replaced by the reads
            // below, which follow a fixed order: two string lists, a typed array of b, an int, a
            // string, a string list, then typed lists of c_2 and w0_2.
            case 11: {
                d1 managerState = new d1();
                managerState.e = null;
                managerState.f = new ArrayList();
                managerState.g = new ArrayList();
                managerState.a = parcel.createStringArrayList();
                managerState.b = parcel.createStringArrayList();
                managerState.c = parcel.createTypedArray(b.CREATOR);
                managerState.d = parcel.readInt();
                managerState.e = parcel.readString();
                managerState.f = parcel.createStringArrayList();
                managerState.g = parcel.createTypedArrayList(c_2.CREATOR);
                managerState.h = parcel.createTypedArrayList(w0_2.CREATOR);
                return managerState;
            }
            // A string followed by an int, in that order.
            case 10: {
                w0_2 launchedState = new w0_2();
                launchedState.a = parcel.readString();
                launchedState.b = parcel.readInt();
                return launchedState;
            }
            case 9: {
                return new c_2(parcel);
            }
            case 8: {
                return new b(parcel);
            }
            // One byte follows the constructor's fields; any nonzero byte counts as true.
            case 7: {
                r0_2 state = new r0_2(parcel);
                boolean enabled = parcel.readByte() != 0;
                state.a = enabled;
                return state;
            }
            case 6: {
                n_2 state = new n_2();
                state.a = parcel.readInt();
                return state;
            }
            case 5: {
                return new PlaybackStateCompat(parcel);
            }
            case 4: {
                return new ParcelableVolumeInfo(parcel);
            }
            // The style int precedes the float value, and the rating is built directly from these
            // two.
            case 3: {
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingStyle, ratingValue);
            }
            case 2: {
                return new MediaMetadataCompat(parcel);
            }
            // Reads a platform MediaDescription through its own CREATOR and converts it into the
            // compat type.
            case 1: {
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            }
            // Kind 0 falls out of the switch: a string is looked up with fromString, and the
            // checked zzbc it throws for an unrecognized value is rethrown wrapped in
            // RuntimeException.
            case 0: 
        }
        String value = parcel.readString();
        try {
            return UserVerificationRequirement.fromString(value);
        }
        catch (zzbc e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns an array of size null slots whose element type matches the kind, as
     * Parcelable.Creator requires for typed array reads.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            // Mirrors the default of createFromParcel, so unlisted kinds stay consistent between
            // both methods.
            default: {
                return new ParcelableSparseIntArray[size];
            }
            case 28: {
                return new ParcelableSparseBooleanArray[size];
            }
            case 27: {
                return new SingleDateSelector[size];
            }
            case 26: {
                return new RangeDateSelector[size];
            }
            case 25: {
                return new w_2[size];
            }
            case 24: {
                return new DateValidatorPointForward[size];
            }
            case 23: {
                return new DateValidatorPointBackward[size];
            }
            case 22: {
                return new BinderWrapper[size];
            }
            case 21: {
                return new ErrorCode[size];
            }
            case 20: {
                return new CustomTabsOptions[size];
            }
            case 19: {
                return new BrowserPicker[size];
            }
            case 18: {
                return new ResultReceiver[size];
            }
            case 17: {
                return new ParcelImpl[size];
            }
            case 16: {
                return new x1_2[size];
            }
            case 15: {
                return new StreamKey[size];
            }
            case 14: {
                return new DrmInitData[size];
            }
            case 13: {
                return new m1_2[size];
            }
            case 12: {
                return new g1_2[size];
            }
            case 11: {
                return new d1[size];
            }
            case 10: {
                return new w0_2[size];
            }
            case 9: {
                return new c_2[size];
            }
            case 8: {
                return new b[size];
            }
            case 7: {
                return new r0_2[size];
            }
            case 6: {
                return new n_2[size];
            }
            case 5: {
                return new PlaybackStateCompat[size];
            }
            case 4: {
                return new ParcelableVolumeInfo[size];
            }
            case 3: {
                return new RatingCompat[size];
            }
            case 2: {
                return new MediaMetadataCompat[size];
            }
            case 1: {
                return new MediaDescriptionCompat[size];
            }
            // Kind 0 falls out of the switch to the UserVerificationRequirement array, matching
            // its branch in createFromParcel.
            case 0: 
        }
        return new UserVerificationRequirement[size];
    }
}
