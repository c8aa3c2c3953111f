/*
 * Limits access to a message or builder to the reflective MessageOrBuilder methods, where fields
 * are addressed by descriptor. The interface is deprecated, and its raw List and Map returns must
 * be cast by callers.
 */
package com.melsania.bff.api.v2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Deprecated, so each use of this type draws a deprecation warning while its methods keep working.
 */
@Deprecated
public interface RefreshWidgetRequestOrBuilder extends MessageOrBuilder {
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

  @Override
  UnknownFieldSet getUnknownFields();

  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  /**
   * True once every required field, including those inside nested messages, is set.
   */
  @Override
  boolean isInitialized();
}
