/*
 * A reflection interface for a message and its builder, exposing the descriptor and the lookups
 * that read, count and test fields and oneofs by descriptor.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ButtonStackWidgetOrBuilder extends MessageOrBuilder {

   /**
    * Returns null when no member of the oneof is set.
    */
   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   List findInitializationErrors();

   boolean hasField(Descriptors.FieldDescriptor field);

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   String getInitializationErrorString();

   Descriptors.Descriptor getDescriptorForType();

   /**
    * Pass a descriptor from getDescriptorForType; a singular field that is unset reads back as its
    * default value rather than null.
    */
   Object getField(Descriptors.FieldDescriptor field);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   Map getAllFields();

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   boolean isInitialized();

   UnknownFieldSet getUnknownFields();
}
