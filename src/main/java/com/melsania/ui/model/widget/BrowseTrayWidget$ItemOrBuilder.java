/*
 * Reflection methods that both a message and its builder answer, letting code read each field by
 * descriptor instead of through a generated getter.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BrowseTrayWidget$ItemOrBuilder extends MessageOrBuilder {

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   /**
    * True when one member of the given oneof is set; given the same descriptor,
    * getOneofFieldDescriptor then returns that member.
    */
   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   List findInitializationErrors();

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   Map getAllFields();

   /**
    * Lists the missing required fields in a single string, and is meant for use when isInitialized
    * returns false.
    */
   String getInitializationErrorString();

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   Descriptors.Descriptor getDescriptorForType();

   boolean hasField(Descriptors.FieldDescriptor field);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   boolean isInitialized();

   Object getField(Descriptors.FieldDescriptor field);

   UnknownFieldSet getUnknownFields();
}
