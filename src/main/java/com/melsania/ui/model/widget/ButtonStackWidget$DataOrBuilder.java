/*
 * A reflective read contract common to a message and its builder, in which every lookup is keyed
 * by a descriptor belonging to getDescriptorForType.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ButtonStackWidget$DataOrBuilder extends MessageOrBuilder {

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
    * True only when every required field, including those in nested messages, is set; otherwise
    * findInitializationErrors names the gaps.
    */
   boolean isInitialized();

   /**
    * Returns the value for the given descriptor; an unset singular field reads as its default.
    */
   Object getField(Descriptors.FieldDescriptor field);

   UnknownFieldSet getUnknownFields();
}
