/*
 * Reads Program Association Table sections for a `TsExtractor`. For each program it adds a
 * `SectionReader` for that program's PID to the extractor's reader table and increments the
 * extractor's `o`. After the table is read, the reader at PID 0 is removed unless the extractor
 * runs in HLS mode.
 */
package androidx.media3.extractor.ts;

import android.util.SparseArray;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;

/**
 * Parses Program Association Table data.
 */
public final class a_2 implements SectionPayloadReader {

  /**
   * Four-byte scratch buffer, refilled for each program entry.
   */
  public final ParsableBitArray a;
  public final TsExtractor b;

  /**
   * @param tsExtractor The {@link TsExtractor} in which this payload reader works.
   */
  public a_2(TsExtractor tsExtractor) {
    this.b = tsExtractor;
    a = new ParsableBitArray(new byte[4]);
  }

  @Override
  public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
      TsPayloadReader.TrackIdGenerator idGenerator) {
    // Do nothing.
  }

  @Override
  public void consume(ParsableByteArray sectionData) {
    TsExtractor tsExtractor = b;
    SparseArray<TsPayloadReader> tsPayloadReaders = tsExtractor.i;

    // Only table_id 0 (the PAT) is handled, and other sections are ignored.
    if (sectionData.readUnsignedByte() != 0x00) {
      return;
    }
    // section_syntax_indicator must be set
    if ((sectionData.readUnsignedByte() & 0x80) == 0) {
      return;
    }

    // Skips the rest of the 8-byte header after the two bytes already read.
    sectionData.skipBytes(6);
    // Each entry takes 4 bytes. For example, 10 remaining bytes give 2 entries, and the 2 bytes
    // left over are never read.
    int programCount = sectionData.bytesLeft() / 4;

    for (int i = 0; i < programCount; i++) {
      sectionData.readBytes(a, 4); // program_number (16), reserved (3), PID (13)
      int programNumber = a.readBits(16);
      a.skipBits(3);

      if (programNumber == 0) {
        a.skipBits(13); // network_PID (13)
      } else {
        int pid = a.readBits(13);
        // A PID that already has a reader is left alone, so a repeated PAT neither replaces
        // readers nor counts them again.
        if (tsPayloadReaders.get(pid) == null) {
          SectionReader pmtReader = new SectionReader(new b(tsExtractor, pid));
          tsPayloadReaders.put(pid, pmtReader);
          tsExtractor.o++;
        }
      }
    }

    // Outside HLS the reader at PID 0 is removed after the first PAT. In HLS it stays, so later
    // PAT sections still reach this method.
    if (tsExtractor.a != TsExtractor.MODE_HLS) {
      tsPayloadReaders.remove(0); // PAT PID
    }
  }

}
