/*
 * Exposes protobuf's read-only reflection over one message or its builder. Field and oneof queries
 * take descriptors that belong to the schema returned by getDescriptorForType, and the
 * initialization methods report unset required fields.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface VerticalContentInfoWidget$ContentOrBuilder extends MessageOrBuilder {

  Descriptors.Descriptor getDescriptorForType();

  Map<Descriptors.FieldDescriptor, Object> getAllFields();

  UnknownFieldSet getUnknownFields();

  Message getDefaultInstanceForType();

  MessageLite getDefaultInstanceForType_2();

  List<String> findInitializationErrors();

  /**
   * Returns null when no member of the given oneof is set. hasOneof returns false for the same
   * oneof in that case.
   */
  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  Object getField(Descriptors.FieldDescriptor field);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  String getInitializationErrorString();

  boolean isInitialized();

}
