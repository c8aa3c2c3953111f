/*
 * Gives a read-only view of one protobuf message, shared by the message and its builder; each
 * member repeats the MessageOrBuilder contract, so values are read through field descriptors, not
 * typed getters.
 */
package com.melsania.event.model.component;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface TrayCalloutTagOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  List<String> findInitializationErrors();

  @Override
  Map<Descriptors.FieldDescriptor, Object> getAllFields();

  @Override
  Message getDefaultInstanceForType();

  @Override
  Descriptors.Descriptor getDescriptorForType();

  @Override
  Object getField(Descriptors.FieldDescriptor field);

  String getInitializationErrorString();

  /**
   * Yields the descriptor of the set field within the given oneof, or null when none of its fields
   * is set.
   */
  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  UnknownFieldSet getUnknownFields();

  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  @Override
  boolean isInitialized();
}
