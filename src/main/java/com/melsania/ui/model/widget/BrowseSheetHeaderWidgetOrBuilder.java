/*
 * A shared inspection contract for a message and its builder, reading fields, oneof membership and
 * unknown data through descriptors taken from getDescriptorForType.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BrowseSheetHeaderWidgetOrBuilder extends MessageOrBuilder {

   /**
    * Returns the descriptor of whichever oneof member is set, or null when none is, so a switch
    * over the result needs a null check first.
    */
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

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   boolean isInitialized();

   UnknownFieldSet getUnknownFields();
}
