/*
 * Lets generic code walk a message or builder by descriptor: getAllFields gives the set fields,
 * getField or getRepeatedField reads each one, and tags that were parsed but not defined are kept
 * in getUnknownFields.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BrandedLogoHeaderWidget$WidgetOrBuilder extends MessageOrBuilder {

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   List findInitializationErrors();

   boolean hasField(Descriptors.FieldDescriptor field);

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   String getInitializationErrorString();

   Descriptors.Descriptor getDescriptorForType();

   Object getField(Descriptors.FieldDescriptor field);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   Map getAllFields();

   /**
    * Gives the element count of a repeated field, which bounds the index passed to
    * getRepeatedField to the range from zero up to this count minus one.
    */
   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   boolean isInitialized();

   UnknownFieldSet getUnknownFields();
}
