/*
 * Provides the descriptor-driven read methods for one message type, common to the immutable
 * message and its builder, so generic code can walk its fields without typed accessors.
 */
package com.melsania.event.model.component.content;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface OnboardingItemsInfoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * Lists the paths of required fields not yet set, including those inside nested messages; an
   * empty list matches isInitialized returning true.
   */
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
