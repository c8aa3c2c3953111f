/*
 * Declares the read-only view that a protobuf message and its builder both offer, restating every
 * MessageOrBuilder method so fields can be read by descriptor at run time without naming the
 * concrete class.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

public interface SplitBarWidget$DataOrBuilder extends
  MessageOrBuilder {

    /**
     * Joins the field paths from findInitializationErrors with a comma and space, so a message
     * missing required fields a and b.c yields "a, b.c".
     */
    java.lang.String getInitializationErrorString();

    boolean isInitialized();

    List<String> findInitializationErrors();

    Descriptors.Descriptor getDescriptorForType();

    java.util.Map<Descriptors.FieldDescriptor, Object> getAllFields();

    boolean hasOneof(
      Descriptors.OneofDescriptor oneofDescriptor);

    Descriptors.FieldDescriptor getOneofFieldDescriptor(
      Descriptors.OneofDescriptor oneofDescriptor);

    boolean hasField(
      Descriptors.FieldDescriptor fieldDescriptor);

    Object getField(
      Descriptors.FieldDescriptor fieldDescriptor);

    int getRepeatedFieldCount(
      Descriptors.FieldDescriptor fieldDescriptor);

    Object getRepeatedField(
      Descriptors.FieldDescriptor fieldDescriptor, int i);

    UnknownFieldSet getUnknownFields();

    Message getDefaultInstanceForType();

}
