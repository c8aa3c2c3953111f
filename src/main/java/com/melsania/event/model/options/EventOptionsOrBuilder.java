/*
 * The read-only contract shared by a protobuf message and its builder. Every member is a
 * descriptor-based accessor carried over from MessageOrBuilder, with raw List and Map return
 * types.
 */
package com.melsania.event.model.options;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface EventOptionsOrBuilder
    extends com.google.protobuf.MessageOrBuilder {

  List findInitializationErrors();

  /**
   * A raw Map keyed by field descriptor that contains only fields that are set (repeated fields
   * only when non-empty), so default values are absent.
   */
  @Override
  Map getAllFields();

  @Override
  Message getDefaultInstanceForType();

  @Override
  Descriptors.Descriptor getDescriptorForType();

  @Override
  Object getField(Descriptors.FieldDescriptor field);

  String getInitializationErrorString();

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
