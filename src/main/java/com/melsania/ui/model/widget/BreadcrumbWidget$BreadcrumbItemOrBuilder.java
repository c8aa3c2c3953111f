/*
 * Reflective accessors for a message and its builder: a caller takes the descriptor from
 * getDescriptorForType, then passes its FieldDescriptor or OneofDescriptor objects to the lookups
 * declared here.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BreadcrumbWidget$BreadcrumbItemOrBuilder extends MessageOrBuilder {

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   List findInitializationErrors();

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   Map getAllFields();

   String getInitializationErrorString();

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   Descriptors.Descriptor getDescriptorForType();

   /**
    * Reports presence for singular fields only; for a repeated field, use getRepeatedFieldCount
    * and treat zero as empty.
    */
   boolean hasField(Descriptors.FieldDescriptor field);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   boolean isInitialized();

   /**
    * Returns the stored value, or the field's default when the singular field is unset.
    */
   Object getField(Descriptors.FieldDescriptor field);

   UnknownFieldSet getUnknownFields();
}
