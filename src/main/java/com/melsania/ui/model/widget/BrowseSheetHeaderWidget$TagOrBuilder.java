/*
 * Descriptor-based read access for a message or its builder, so generic code can enumerate the
 * populated fields and read each value without knowing the generated class.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BrowseSheetHeaderWidget$TagOrBuilder extends MessageOrBuilder {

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

   /**
    * The index must lie between zero and getRepeatedFieldCount minus one for the same field; for a
    * list of three, indexes 0 to 2 are valid.
    */
   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   boolean isInitialized();

   Object getField(Descriptors.FieldDescriptor field);

   UnknownFieldSet getUnknownFields();
}
