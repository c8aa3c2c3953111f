/*
 * Describes a message or builder through protobuf reflection. Callers resolve field and oneof
 * descriptors from getDescriptorForType before querying values or counts, and the initialization
 * methods list any unset required fields.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface VerticalContentInfoWidget$UIConfigOrBuilder extends MessageOrBuilder {

  Descriptors.Descriptor getDescriptorForType();

  Map<Descriptors.FieldDescriptor, Object> getAllFields();

  UnknownFieldSet getUnknownFields();

  Message getDefaultInstanceForType();

  MessageLite getDefaultInstanceForType_2();

  List<String> findInitializationErrors();

  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  Object getField(Descriptors.FieldDescriptor field);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  /**
   * Joins the paths that findInitializationErrors reports into one string. That includes unset
   * required fields inside nested messages, which makes it suitable for an error message.
   */
  String getInitializationErrorString();

  boolean isInitialized();

}
