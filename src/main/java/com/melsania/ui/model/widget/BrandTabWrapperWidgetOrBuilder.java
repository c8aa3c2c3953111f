/*
 * Declares the descriptor-driven accessors that a message and its builder both expose, so generic
 * code can list, test and read fields, oneof cases and unknown fields without naming the concrete
 * type.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BrandTabWrapperWidgetOrBuilder extends MessageOrBuilder {

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   /**
    * When this is true, getOneofFieldDescriptor names the member that is currently set; with no
    * member set it returns null instead.
    */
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

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   boolean isInitialized();

   UnknownFieldSet getUnknownFields();
}
