/*
 * A read-only reflective view shared by a message and its builder. Every field is reached through
 * a FieldDescriptor taken from getDescriptorForType, so callers can inspect values without the
 * generated typed getters.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BrandTabWrapperWidget$DataOrBuilder extends MessageOrBuilder {

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   List findInitializationErrors();

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   Map getAllFields();

   String getInitializationErrorString();

   /**
    * Valid indexes for getRepeatedField run from zero to this count minus one, and an empty
    * repeated field reports zero.
    */
   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   Descriptors.Descriptor getDescriptorForType();

   boolean hasField(Descriptors.FieldDescriptor field);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   boolean isInitialized();

   Object getField(Descriptors.FieldDescriptor field);

   UnknownFieldSet getUnknownFields();
}
