/*
 * Lets any message or builder of this kind be read generically: the descriptor names its fields,
 * and getAllFields, getField and hasField report what is set.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ButtonStackWidget$CTAOrBuilder extends MessageOrBuilder {

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   List findInitializationErrors();

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   Map getAllFields();

   String getInitializationErrorString();

   /**
    * Returns zero for an empty repeated field; a field holding two entries returns 2, so
    * getRepeatedField then accepts index 0 or 1.
    */
   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   Descriptors.Descriptor getDescriptorForType();

   boolean hasField(Descriptors.FieldDescriptor field);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   boolean isInitialized();

   Object getField(Descriptors.FieldDescriptor field);

   UnknownFieldSet getUnknownFields();
}
