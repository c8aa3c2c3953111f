package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Read view shared by the built message and its builder, so either can be inspected through the
 * same field accessors.
 */
public interface ConsumptionPaywallWidget$CtaOrBuilder
    extends com.google.protobuf.MessageOrBuilder {

  List findInitializationErrors();

  @Override
  Map getAllFields();

  @Override
  Message getDefaultInstanceForType();

  MessageLite getDefaultInstanceForType_2();

  @Override
  Descriptors.Descriptor getDescriptorForType();

  @Override
  Object getField(Descriptors.FieldDescriptor field);

  String getInitializationErrorString();

  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  /**
   * The index must lie in 0 to getRepeatedFieldCount(field) minus 1; with a count of 0, no index
   * is valid.
   */
  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  UnknownFieldSet getUnknownFields();

  /**
   * Singular fields only; a repeated field, or a field of another message type, raises an
   * exception.
   */
  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  @Override
  boolean isInitialized();
}
