/*
 * Adapts the ValueEncoderContext interface to the encoder held in encoder. Each add overload first
 * calls markEncoded. It then passes the current field, the value and the inlineField flag to one
 * of the encoder's methods and returns this context for chaining. field and inlineField are public
 * and are read on each add, so the caller must set them before adding a value. The encoded flag
 * allows one value per context; the context takes another value only after encoded is set back to
 * false.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.c_2;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {
   public FieldDescriptor field;
   public boolean encoded = false;
   public boolean inlineField = false;
   public final c_2 encoder;

   public ValueEncoderContext add(String value) throws IOException {
      this.markEncoded();
      FieldDescriptor currentField = this.field;
      boolean inline = this.inlineField;
      this.encoder.e(currentField, value, inline);
      return this;
   }

   public ValueEncoderContext add(float value) throws IOException {
      this.markEncoded();
      FieldDescriptor currentField = this.field;
      boolean inline = this.inlineField;
      this.encoder.b(currentField, value, inline);
      return this;
   }

   public ValueEncoderContext add(double value) throws IOException {
      this.markEncoded();
      FieldDescriptor currentField = this.field;
      boolean inline = this.inlineField;
      this.encoder.a(currentField, value, inline);
      return this;
   }

   public ValueEncoderContext add(int value) throws IOException {
      this.markEncoded();
      FieldDescriptor currentField = this.field;
      boolean inline = this.inlineField;
      this.encoder.c(currentField, value, inline);
      return this;
   }

   public ValueEncoderContext add(long value) throws IOException {
      this.markEncoded();
      FieldDescriptor currentField = this.field;
      boolean inline = this.inlineField;
      this.encoder.d(currentField, value, inline);
      return this;
   }

   public ValueEncoderContext add(boolean value) throws IOException {
      this.markEncoded();
      FieldDescriptor currentField = this.field;
      boolean inline = this.inlineField;
      // booleans are written as the int values 1 and 0
      this.encoder.c(currentField, value ? 1 : 0, inline);
      return this;
   }

   /**
    * Byte arrays go to the same method name e as strings, and the overload picks the variant.
    */
   public ValueEncoderContext add(byte[] value) throws IOException {
      this.markEncoded();
      FieldDescriptor currentField = this.field;
      boolean inline = this.inlineField;
      this.encoder.e(currentField, value, inline);
      return this;
   }

   public ProtoValueEncoderContext(c_2 encoder) {
      this.encoder = encoder;
   }

   /**
    * Enforces the one-value rule: the first call sets encoded, and any later call throws
    * EncodingException before anything reaches the encoder.
    */
   public final void markEncoded() {
      if(this.encoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         this.encoded = true;
      }
   }
}
