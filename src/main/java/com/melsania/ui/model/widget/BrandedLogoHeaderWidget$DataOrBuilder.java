/*
 * Exposes protobuf reflection for a message and its builder alike; the descriptor from
 * getDescriptorForType supplies the FieldDescriptor keys that the field, presence and
 * repeated-value lookups accept.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BrandedLogoHeaderWidget$DataOrBuilder extends MessageOrBuilder {

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   List findInitializationErrors();

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   Map getAllFields();

   String getInitializationErrorString();

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   Descriptors.Descriptor getDescriptorForType();

   boolean hasField(Descriptors.FieldDescriptor field);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   /**
    * False while any required field, here or in a nested message, is unset;
    * findInitializationErrors lists the paths of those fields.
    */
   boolean isInitialized();

   Object getField(Descriptors.FieldDescriptor field);

   UnknownFieldSet getUnknownFields();
}
