/*
 * Declares the MessageOrBuilder read methods again for a protobuf type, so its message and builder
 * can be handled interchangeably by reflective code that walks descriptors.
 */
package com.melsania.event.model.component.watch;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface WatchTabOrBuilder
    extends com.google.protobuf.MessageOrBuilder {

  List findInitializationErrors();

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

  /**
   * Holds fields read from the wire whose numbers the descriptor does not define, so they survive
   * re-serialization.
   */
  @Override
  UnknownFieldSet getUnknownFields();

  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  @Override
  boolean isInitialized();
}
