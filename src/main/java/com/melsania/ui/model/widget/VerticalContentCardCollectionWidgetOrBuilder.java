/*
 * Declares the read-only protobuf reflection view shared by a message and its builder. Callers get
 * field and oneof descriptors from getDescriptorForType and pass them to the query methods, while
 * the initialization methods report required fields that are still unset.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface VerticalContentCardCollectionWidgetOrBuilder extends MessageOrBuilder {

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

  /**
   * Under protobuf rules, an index below zero or at or above getRepeatedFieldCount for the same
   * field throws instead of returning a value.
   */
  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  String getInitializationErrorString();

  boolean isInitialized();
}
