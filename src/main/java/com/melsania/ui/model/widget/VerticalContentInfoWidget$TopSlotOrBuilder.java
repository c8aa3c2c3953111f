/*
 * Declares the protobuf reflection reads common to a message and its builder. Descriptors taken
 * from getDescriptorForType drive the field, repeated-field and oneof queries, and the
 * initialization methods check required fields.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface VerticalContentInfoWidget$TopSlotOrBuilder extends MessageOrBuilder {

  Descriptors.Descriptor getDescriptorForType();

  Map<Descriptors.FieldDescriptor, Object> getAllFields();

  UnknownFieldSet getUnknownFields();

  Message getDefaultInstanceForType();

  MessageLite getDefaultInstanceForType_2();

  List<String> findInitializationErrors();

  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  /**
   * Protobuf throws IllegalArgumentException when this is given a repeated field, so callers check
   * repeated fields with getRepeatedFieldCount instead.
   */
  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  Object getField(Descriptors.FieldDescriptor field);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  String getInitializationErrorString();

  boolean isInitialized();

}
