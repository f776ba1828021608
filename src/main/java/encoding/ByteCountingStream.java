/*
 * Counts the bytes written to it and keeps none of the data, so writing into it measures a total
 * size; byteCount holds the running total.
 */
package encoding;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
   public long byteCount;

   public void write(int b) {
      ++this.byteCount;
   }

   public void write(byte[] b) {
      this.byteCount += (long)b.length;
   }

   public void write(byte[] b, int off, int len) {
      boolean inBounds;
      if(off >= 0 && off <= b.length && len >= 0) {
         // off is reused as the end index. A negative result means off + len overflowed int, so
         // that case is rejected as well.
         off += len;
         if(off > b.length || off < 0) {
            inBounds = false;
         } else {
            inBounds = true;
         }
      } else {
         inBounds = false;
      }

      if(!inBounds) {
         throw new IndexOutOfBoundsException();
      } else {
         this.byteCount += (long)len;
      }
   }
}
