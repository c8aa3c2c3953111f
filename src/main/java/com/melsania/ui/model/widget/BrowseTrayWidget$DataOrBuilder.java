/*
 * Uniform reflective access to a message and its builder: descriptors identify the fields, and the
 * lookups report values, presence, counts and required-field status.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BrowseTrayWidget$DataOrBuilder extends MessageOrBuilder {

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

   boolean isInitialized();

   Object getField(Descriptors.FieldDescriptor field);

   /**
    * Keeps the tag and value pairs met while parsing that the descriptor does not define, so they
    * can survive re-serialization.
    */
   UnknownFieldSet getUnknownFields();
}
