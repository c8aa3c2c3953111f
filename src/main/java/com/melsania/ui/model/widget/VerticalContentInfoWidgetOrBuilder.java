/*
 * Provides protobuf reflection reads shared by a message and its builder. Field and oneof
 * descriptors come from getDescriptorForType and feed the value queries, while the initialization
 * methods check required fields.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface VerticalContentInfoWidgetOrBuilder extends MessageOrBuilder {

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

  String getInitializationErrorString();

  /**
   * Returns true only when every required field, in this message and in nested ones, is set.
   * findInitializationErrors then reports nothing.
   */
  boolean isInitialized();

}
