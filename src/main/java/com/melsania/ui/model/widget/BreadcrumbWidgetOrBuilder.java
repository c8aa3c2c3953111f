/*
 * Gives a message and its builder one shared read surface, addressed by descriptors rather than
 * typed getters, covering field values, presence, oneof cases, initialization checks and leftover
 * unknown fields.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BreadcrumbWidgetOrBuilder extends MessageOrBuilder {

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   List findInitializationErrors();

   boolean hasField(Descriptors.FieldDescriptor field);

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   /**
    * Joins the missing-field paths that findInitializationErrors returns into one message for
    * error reporting.
    */
   String getInitializationErrorString();

   Descriptors.Descriptor getDescriptorForType();

   Object getField(Descriptors.FieldDescriptor field);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   Map getAllFields();

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   boolean isInitialized();

   UnknownFieldSet getUnknownFields();
}
