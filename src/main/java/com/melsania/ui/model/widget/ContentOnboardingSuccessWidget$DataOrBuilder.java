package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ContentOnboardingSuccessWidget$DataOrBuilder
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
   * The index must lie in 0 to getRepeatedFieldCount(field) minus 1.
   */
  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  /**
   * Is 0 for an empty repeated field.
   */
  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  UnknownFieldSet getUnknownFields();

  /**
   * Singular fields only; asking about a repeated field raises an exception.
   */
  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  @Override
  boolean isInitialized();
}
